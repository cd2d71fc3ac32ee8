/*
 * Registers an injector for ExploreFragment. The @ForFragment subcomponent declared here installs
 * FragmentModule and ProviderFragmentModule. Its builder is contributed to the multibound fragment
 * injector factory map, keyed by ExploreFragment.class. That is the key the dispatching injector
 * uses when an ExploreFragment is injected.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.explore.ExploreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeExploreFragment.ExploreFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeExploreFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface ExploreFragmentSubcomponent extends AndroidInjector<ExploreFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExploreFragment> {
        }
    }

    private ActivityModule_ContributeExploreFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(ExploreFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ExploreFragmentSubcomponent.Builder builder);
}
