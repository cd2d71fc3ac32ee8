/*
 * Gives ConsultCaseFragment field injection through Dagger Android. A @ForFragment subcomponent
 * with FragmentModule and ProviderFragmentModule is declared. Its builder is bound into the
 * fragment injector factory map with ConsultCaseFragment.class as the key. Each injection of that
 * fragment therefore creates a fresh subcomponent holding the fragment instance.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.consult.ConsultCaseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeConsultCaseFragment.ConsultCaseFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeConsultCaseFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface ConsultCaseFragmentSubcomponent extends AndroidInjector<ConsultCaseFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConsultCaseFragment> {
        }
    }

    private ActivityModule_ContributeConsultCaseFragment() {
    }

    /**
     * The return type is widened to Factory<? extends Fragment> because every entry in the shared
     * map must have that one value type.
     */
    @Binds
    @IntoMap
    @FragmentKey(ConsultCaseFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ConsultCaseFragmentSubcomponent.Builder builder);
}
