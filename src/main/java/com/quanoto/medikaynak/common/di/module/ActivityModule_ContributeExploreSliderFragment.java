/*
 * Contributes ExploreSliderFragment to Dagger Android's fragment injection. Its subcomponent,
 * scoped @ForFragment, reuses FragmentModule and ProviderFragmentModule. The builder for it is
 * stored in the fragment injector factory map under ExploreSliderFragment.class. Each injection of
 * that fragment builds a new subcomponent seeded with the fragment and injects it.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.explore.ExploreSliderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeExploreSliderFragment.ExploreSliderFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeExploreSliderFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface ExploreSliderFragmentSubcomponent extends AndroidInjector<ExploreSliderFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExploreSliderFragment> {
        }
    }

    private ActivityModule_ContributeExploreSliderFragment() {
    }

    /**
     * Keyed by ExploreSliderFragment.class alone, so ExploreFragment's entry does not serve this
     * fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(ExploreSliderFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ExploreSliderFragmentSubcomponent.Builder builder);
}
