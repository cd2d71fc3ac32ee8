/*
 * Wires LearningFragment into Dagger Android. A @ForFragment subcomponent with FragmentModule and
 * ProviderFragmentModule is declared. Its builder is bound into the multibound fragment injector
 * factory map under LearningFragment.class. Injecting a LearningFragment resolves this entry by
 * class and runs the subcomponent's injector on it.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.learning.LearningFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeLearningFragment.LearningFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeLearningFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface LearningFragmentSubcomponent extends AndroidInjector<LearningFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LearningFragment> {
        }
    }

    /**
     * Private constructor: Dagger reads the module at compile time and never creates it.
     */
    private ActivityModule_ContributeLearningFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(LearningFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(LearningFragmentSubcomponent.Builder builder);
}
