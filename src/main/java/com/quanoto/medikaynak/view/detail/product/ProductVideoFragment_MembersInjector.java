/*
 * Fills a ProductVideoFragment with a view model, fragment injector, VideoAdapter and
 * ObservableList of VideoEntity. The first two are handed to AbstractFragment_MembersInjector, and
 * the static setters write the last two directly. All four come from providers held since
 * construction. It follows the same pattern as ProductArticleFragment_MembersInjector, with video
 * types in place of article types.
 */
package com.quanoto.medikaynak.view.detail.product;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.VideoEntity;
import com.quanoto.medikaynak.view.adapter.video.VideoAdapter;
import com.quanoto.medikaynak.vm.detail.product.ProductVideoFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class ProductVideoFragment_MembersInjector
    implements MembersInjector<ProductVideoFragment> {
  private final Provider<ProductVideoFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<VideoAdapter> videoAdapterProvider;

  private final Provider<ObservableList<VideoEntity>> dataSetProvider;

  /**
   * The providers are stored but not invoked, so creating this injector builds no adapter or list.
   */
  public ProductVideoFragment_MembersInjector(
      Provider<ProductVideoFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<VideoAdapter> videoAdapterProvider,
      Provider<ObservableList<VideoEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.videoAdapterProvider = videoAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<ProductVideoFragment> create(
      Provider<ProductVideoFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<VideoAdapter> videoAdapterProvider,
      Provider<ObservableList<VideoEntity>> dataSetProvider) {
    return new ProductVideoFragment_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, videoAdapterProvider, dataSetProvider);
  }

  /**
   * The adapter comes before the data set, each from its own get(); if the adapter provider
   * throws, dataSet keeps its previous value.
   */
  @Override
  public void injectMembers(ProductVideoFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectVideoAdapter(instance, videoAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  public static void injectVideoAdapter(
      ProductVideoFragment instance, VideoAdapter videoAdapter) {
    instance.videoAdapter = videoAdapter;
  }

  /**
   * No copy is made here: the fragment gets the exact ObservableList the provider returns, and
   * whether that instance is shared with other fragments depends on the provider's binding.
   */
  public static void injectDataSet(
      ProductVideoFragment instance, ObservableList<VideoEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
