/*
 * Injects only the two base-class members of a ProductSubCategoryFragment, its view model and
 * fragment injector, through the shared AbstractFragment_MembersInjector helpers. No field of
 * ProductSubCategoryFragment itself is written here, so this class has no static setters of its
 * own.
 */
package com.quanoto.medikaynak.view.detail.product;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.vm.detail.product.ProductSubCategoryFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;

public final class ProductSubCategoryFragment_MembersInjector
    implements MembersInjector<ProductSubCategoryFragment> {
  private final Provider<ProductSubCategoryFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Keeps both providers unread until injectMembers, and neither is checked for null.
   */
  public ProductSubCategoryFragment_MembersInjector(
      Provider<ProductSubCategoryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<ProductSubCategoryFragment> create(
      Provider<ProductSubCategoryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ProductSubCategoryFragment_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider);
  }

  /**
   * Values are obtained one at a time, view model first; if the first get() fails, the fragment
   * injector is never requested.
   */
  @Override
  public void injectMembers(ProductSubCategoryFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
