/*
 * Binds an injector factory for DigiPathFragment into Dagger Android's fragment map, keyed by
 * DigiPathFragment.class. The factory is the builder of a @ForFragment subcomponent that installs
 * FragmentModule and ProviderFragmentModule. A DigiPathFragment therefore gets those bindings
 * scoped to its own instance.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.digipath.DigiPathFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeDigiPathFragment.DigiPathFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeDigiPathFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface DigiPathFragmentSubcomponent extends AndroidInjector<DigiPathFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DigiPathFragment> {
        }
    }

    private ActivityModule_ContributeDigiPathFragment() {
    }

    /**
     * Dagger implements this alias; the parameter type tells it which builder becomes the map
     * value.
     */
    @Binds
    @IntoMap
    @FragmentKey(DigiPathFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(DigiPathFragmentSubcomponent.Builder builder);
}
