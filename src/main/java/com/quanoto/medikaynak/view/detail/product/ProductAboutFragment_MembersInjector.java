/*
 * Fills a ProductAboutFragment's dependencies from three javax.inject providers that are held
 * since construction. injectMembers takes one value from each provider. It passes the view model
 * and the fragment injector to the shared AbstractFragment_MembersInjector helpers, then writes
 * the ObservableList of ProductAboutEntity straight into the fragment's dataSet field.
 */
package com.quanoto.medikaynak.view.detail.product;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.ProductAboutEntity;
import com.quanoto.medikaynak.vm.detail.product.ProductAboutFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProductAboutFragment_MembersInjector implements MembersInjector<ProductAboutFragment> {
  private final Provider<ProductAboutFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<ProductAboutEntity>> dataSetProvider;

  /**
   * Only stores the providers and never calls or null-checks them, so a null provider fails with a
   * NullPointerException only when injectMembers calls its get().
   */
  public ProductAboutFragment_MembersInjector(
      Provider<ProductAboutFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<ProductAboutEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<ProductAboutFragment> create(
      Provider<ProductAboutFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<ProductAboutEntity>> dataSetProvider) {
    return new ProductAboutFragment_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(ProductAboutFragment instance) {
    // Base-class members go first; if any get() here throws, the dataSet assignment below never
    // runs and the fragment is left partly filled.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Writes the field directly, so ProductAboutFragment.dataSet must stay reachable from this
   * package; calling this alone sets only the list.
   */
  public static void injectDataSet(
      ProductAboutFragment instance, ObservableList<ProductAboutEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
