/*
 * Maps ClinicWorkFragment to its own Dagger subcomponent. The subcomponent is @ForFragment scoped
 * and installs FragmentModule and ProviderFragmentModule. Its builder becomes the value for
 * ClinicWorkFragment.class in the multibound fragment injector factory map. A second module keyed
 * by the same class in one graph would make Dagger fail with a duplicate map key.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.clinic.ClinicWorkFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeClinicWorkFragment.ClinicWorkFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeClinicWorkFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface ClinicWorkFragmentSubcomponent extends AndroidInjector<ClinicWorkFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ClinicWorkFragment> {
        }
    }

    private ActivityModule_ContributeClinicWorkFragment() {
    }

    /**
     * The key must be exactly the injected class: a subclass of ClinicWorkFragment is looked up
     * under its own class and would not find this entry.
     */
    @Binds
    @IntoMap
    @FragmentKey(ClinicWorkFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ClinicWorkFragmentSubcomponent.Builder builder);
}
