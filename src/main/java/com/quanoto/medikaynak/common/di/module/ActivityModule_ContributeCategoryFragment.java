/*
 * Registers CategoryFragment with Dagger Android. Its @ForFragment subcomponent combines
 * FragmentModule and ProviderFragmentModule. The @Binds @IntoMap method stores the subcomponent
 * builder in the fragment injector factory map under CategoryFragment.class. Injecting a
 * CategoryFragment finds that entry by class and builds the subcomponent with the fragment seeded
 * in.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.category.CategoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeCategoryFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CategoryFragment> {
        }
    }

    /**
     * Private and unused: Dagger reads only the annotations and the abstract method.
     */
    private ActivityModule_ContributeCategoryFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(CategoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(CategoryFragmentSubcomponent.Builder builder);
}
