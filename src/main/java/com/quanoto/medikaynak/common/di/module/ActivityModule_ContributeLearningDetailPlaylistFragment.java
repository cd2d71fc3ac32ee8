/*
 * Registers LearningGroupDetailPlaylistFragment with Dagger Android's per-fragment injection. The
 * nested subcomponent, scoped @ForFragment, installs FragmentModule and ProviderFragmentModule.
 * The @Binds @IntoMap method contributes its builder to the fragment injector factory map with
 * LearningGroupDetailPlaylistFragment.class as the key. Each injection of the fragment builds a
 * fresh subcomponent with the instance seeded.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailPlaylistFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeLearningDetailPlaylistFragment.LearningGroupDetailPlaylistFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeLearningDetailPlaylistFragment {

    /**
     * Scoped bindings here live only as long as the subcomponent built for one playlist fragment
     * instance.
     */
    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface LearningGroupDetailPlaylistFragmentSubcomponent extends AndroidInjector<LearningGroupDetailPlaylistFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LearningGroupDetailPlaylistFragment> {
        }
    }

    private ActivityModule_ContributeLearningDetailPlaylistFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(LearningGroupDetailPlaylistFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(LearningGroupDetailPlaylistFragmentSubcomponent.Builder builder);
}
