/*
 * Supplies the Dagger Android injector for CalculationToolsFragment. The nested subcomponent takes
 * its bindings from FragmentModule and ProviderFragmentModule under the @ForFragment scope. The
 * abstract binding places its builder into the map of fragment injector factories, keyed by
 * CalculationToolsFragment.class. The module has effect only when a component or parent module
 * includes it.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.calculation.CalculationToolsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeCalculationToolsFragment.CalculationToolsFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeCalculationToolsFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface CalculationToolsFragmentSubcomponent extends AndroidInjector<CalculationToolsFragment> {
        // AndroidInjector.Builder seeds the fragment instance into the graph before build, so
        // modules in this subcomponent can depend on it.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CalculationToolsFragment> {
        }
    }

    private ActivityModule_ContributeCalculationToolsFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(CalculationToolsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(CalculationToolsFragmentSubcomponent.Builder builder);
}
