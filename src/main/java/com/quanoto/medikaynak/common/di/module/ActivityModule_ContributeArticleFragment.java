/*
 * Wires ArticleFragment into Dagger Android's per-fragment injection. A subcomponent scoped
 * @ForFragment and built from FragmentModule and ProviderFragmentModule is declared here. Its
 * builder is registered in the multibound map of fragment injector factories, keyed by
 * ArticleFragment.class. The dispatching injector looks it up there by the fragment's runtime
 * class.
 */
package com.quanoto.medikaynak.common.di.module;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.view.article.ArticleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForFragment;

@Module(subcomponents = ActivityModule_ContributeArticleFragment.ArticleFragmentSubcomponent.class)
public abstract class ActivityModule_ContributeArticleFragment {

    @ForFragment
    @Subcomponent(modules = {FragmentModule.class, ProviderFragmentModule.class})
    public interface ArticleFragmentSubcomponent extends AndroidInjector<ArticleFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArticleFragment> {
        }
    }

    private ActivityModule_ContributeArticleFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(ArticleFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ArticleFragmentSubcomponent.Builder builder);
}
