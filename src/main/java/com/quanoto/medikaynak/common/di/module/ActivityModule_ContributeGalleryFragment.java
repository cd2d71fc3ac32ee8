/*
 * Makes GalleryFragment injectable through Dagger Android. A @ForFragment subcomponent built on
 * FragmentModule and ProviderFragmentModule is declared. The abstract binding puts its builder
 * into the fragment injector factory map, keyed by GalleryFragment.class. The dispatching injector
 * finds it there by the fragment's runtime class.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.detail.article.GalleryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeGalleryFragment.GalleryFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeGalleryFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface GalleryFragmentSubcomponent extends AndroidInjector<GalleryFragment> {
        // Dagger generates this builder; seeding the GalleryFragment before build makes the
        // instance itself available inside the subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GalleryFragment> {
        }
    }

    private ActivityModule_ContributeGalleryFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(GalleryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(GalleryFragmentSubcomponent.Builder builder);
}
