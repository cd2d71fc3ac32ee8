/*
 * Lets Dagger Android inject AppFragment. The binding below puts this module's subcomponent
 * builder into the fragment injector factory map under the AppFragment class key. When that
 * fragment is injected, the lookup by its class finds this builder, which creates a @ForFragment
 * subcomponent holding the FragmentModule and ProviderFragmentModule bindings.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.app.AppFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeAppFragment.AppFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeAppFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface AppFragmentSubcomponent extends AndroidInjector<AppFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppFragment> {
        }
    }

    private ActivityModule_ContributeAppFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(AppFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(AppFragmentSubcomponent.Builder builder);
}
