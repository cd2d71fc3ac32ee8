/*
 * Supplies Dagger Android injection for LearningGroupDetailInfoFragment. It declares a
 * @ForFragment subcomponent over FragmentModule and ProviderFragmentModule. It then binds that
 * subcomponent's builder into the fragment injector factory map under
 * LearningGroupDetailInfoFragment.class. That key is looked up whenever the fragment asks to be
 * injected.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeLearningDetailInfoFragment.LearningGroupDetailInfoFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeLearningDetailInfoFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface LearningGroupDetailInfoFragmentSubcomponent extends AndroidInjector<LearningGroupDetailInfoFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LearningGroupDetailInfoFragment> {
        }
    }

    private ActivityModule_ContributeLearningDetailInfoFragment() {
    }

    /**
     * The map key comes from this annotation, not from the module's name, so
     * LearningGroupDetailInfoFragment.class is what the lookup must match.
     */
    @Binds
    @IntoMap
    @FragmentKey(LearningGroupDetailInfoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(LearningGroupDetailInfoFragmentSubcomponent.Builder builder);
}
