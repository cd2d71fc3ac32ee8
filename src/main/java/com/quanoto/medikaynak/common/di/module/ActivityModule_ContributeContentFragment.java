/*
 * Hooks ContentFragment into the Dagger Android injector map. The nested @ForFragment subcomponent
 * draws on FragmentModule and ProviderFragmentModule. The abstract @Binds method registers its
 * builder as the injector factory for ContentFragment.class. The dispatching injector looks that
 * entry up by the fragment's class whenever injection is requested.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.ContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeContentFragment.ContentFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeContentFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface ContentFragmentSubcomponent extends AndroidInjector<ContentFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ContentFragment> {
        }
    }

    private ActivityModule_ContributeContentFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(ContentFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ContentFragmentSubcomponent.Builder builder);
}
