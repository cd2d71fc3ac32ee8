/*
 * Fills a ProductDetailActivity with a view model, a fragment injector and a DataSender, each
 * taken from its own provider at injection time. The first two go through the activity-level
 * AbstractActivity_MembersInjector helpers rather than the fragment ones. The DataSender is
 * assigned straight to the activity's field.
 */
package com.quanoto.medikaynak.view.detail.product;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.vm.detail.product.ProductDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class ProductDetailActivity_MembersInjector
    implements MembersInjector<ProductDetailActivity> {
  private final Provider<ProductDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DataSender> dataSenderProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<ProductDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DataSender> dataSenderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<ProductDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DataSender> dataSenderProvider) {
    return new ProductDetailActivity_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, dataSenderProvider);
  }

  /**
   * Each call asks all three providers again, so injecting the same activity twice overwrites
   * every member with whatever the providers return on the second call.
   */
  @Override
  public void injectMembers(ProductDetailActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
  }

  /**
   * Direct field write, so dataSender must stay non-private in ProductDetailActivity for this
   * package to reach it.
   */
  public static void injectDataSender(ProductDetailActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }
}
