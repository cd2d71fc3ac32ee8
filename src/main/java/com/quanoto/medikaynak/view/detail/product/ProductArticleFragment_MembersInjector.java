/*
 * Supplies a ProductArticleFragment with its view model, fragment injector, ArticleAdapter and
 * ObservableList of ArticleEntity. The constructor keeps four providers, and each is asked once
 * per injectMembers call in a fixed order. The two base-class members go through
 * AbstractFragment_MembersInjector first, then the adapter, then the list. Whether two fragments
 * receive the same adapter or list depends on how those providers were bound, not on this class.
 */
package com.quanoto.medikaynak.view.detail.product;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.ArticleEntity;
import com.quanoto.medikaynak.view.adapter.article.ArticleAdapter;
import com.quanoto.medikaynak.vm.detail.product.ProductArticleFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProductArticleFragment_MembersInjector
    implements MembersInjector<ProductArticleFragment> {
  private final Provider<ProductArticleFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ArticleAdapter> articleAdapterProvider;

  private final Provider<ObservableList<ArticleEntity>> dataSetProvider;

  public ProductArticleFragment_MembersInjector(
      Provider<ProductArticleFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ArticleAdapter> articleAdapterProvider,
      Provider<ObservableList<ArticleEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.articleAdapterProvider = articleAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<ProductArticleFragment> create(
      Provider<ProductArticleFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ArticleAdapter> articleAdapterProvider,
      Provider<ObservableList<ArticleEntity>> dataSetProvider) {
    // create and the public constructor build the same object; create returns it typed as the
    // MembersInjector interface.
    return new ProductArticleFragment_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, articleAdapterProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(ProductArticleFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // The adapter and the list come from separate get() calls, and no link between them is made
    // here.
    injectArticleAdapter(instance, articleAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Assigns the field directly, so ProductArticleFragment.articleAdapter cannot be private;
   * calling this alone replaces only the adapter and leaves the other members untouched.
   */
  public static void injectArticleAdapter(
      ProductArticleFragment instance, ArticleAdapter articleAdapter) {
    instance.articleAdapter = articleAdapter;
  }

  public static void injectDataSet(
      ProductArticleFragment instance, ObservableList<ArticleEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
