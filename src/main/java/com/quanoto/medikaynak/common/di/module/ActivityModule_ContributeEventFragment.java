/*
 * Provides Dagger Android injection for EventFragment. The builder of a @ForFragment subcomponent,
 * which installs FragmentModule and ProviderFragmentModule, is bound into the fragment injector
 * factory map under EventFragment.class. Injecting an EventFragment looks up that key, creates the
 * subcomponent with the fragment seeded, and fills its fields.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.event.EventFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeEventFragment.EventFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeEventFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface EventFragmentSubcomponent extends AndroidInjector<EventFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EventFragment> {
        }
    }

    /**
     * Keeps the abstract module from being instantiated; Dagger needs no instance of it.
     */
    private ActivityModule_ContributeEventFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(EventFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(EventFragmentSubcomponent.Builder builder);
}
