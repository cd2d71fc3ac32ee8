/*
 * Declares the Dagger Android injector for CustomCategoryFragment. A @ForFragment subcomponent
 * built from FragmentModule and ProviderFragmentModule handles the injection. Its builder goes
 * into the multibound map of fragment injector factories, keyed by CustomCategoryFragment.class.
 * The fragment's injection call finds the builder by class, seeds the fragment into it, builds the
 * subcomponent and injects.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.custom.CustomCategoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeCustomCategoryFragment.CustomCategoryFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeCustomCategoryFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface CustomCategoryFragmentSubcomponent extends AndroidInjector<CustomCategoryFragment> {
        // Empty body: AndroidInjector.Builder already provides seeding and build, and Dagger
        // generates the implementation.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CustomCategoryFragment> {
        }
    }

    private ActivityModule_ContributeCustomCategoryFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(CustomCategoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(CustomCategoryFragmentSubcomponent.Builder builder);
}
