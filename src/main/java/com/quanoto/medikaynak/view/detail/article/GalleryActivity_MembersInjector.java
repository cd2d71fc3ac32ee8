/*
 * Supplies a GalleryActivity with its view model, fragment injector, image list and zoom helper
 * under Dagger's MembersInjector contract. The providers are stored at construction and only read
 * in injectMembers. That method sets the first two values through AbstractActivity_MembersInjector
 * and the last two through the static setters below.
 */
package com.quanoto.medikaynak.view.detail.article;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.scale.ImageZoomHelper;
import com.quanoto.medikaynak.model.entity.ImageEntity;
import com.quanoto.medikaynak.vm.detail.article.GalleryActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<GalleryActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<ImageEntity>> dataSetProvider;

  private final Provider<ImageZoomHelper> imageZoomHelperProvider;

  /**
   * Keeps the four providers without calling them, so no dependency is resolved until
   * injectMembers runs.
   */
  public GalleryActivity_MembersInjector(
      Provider<GalleryActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<ImageEntity>> dataSetProvider,
      Provider<ImageZoomHelper> imageZoomHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.imageZoomHelperProvider = imageZoomHelperProvider;
  }

  /**
   * Takes the same argument order as the constructor and passes each argument straight through.
   */
  public static MembersInjector<GalleryActivity> create(
      Provider<GalleryActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<ImageEntity>> dataSetProvider,
      Provider<ImageZoomHelper> imageZoomHelperProvider) {
    return new GalleryActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, dataSetProvider, imageZoomHelperProvider);
  }

  /**
   * Calls get() once per provider on every call. A second call resolves again and overwrites all
   * four fields, and a provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(GalleryActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectImageZoomHelper(instance, imageZoomHelperProvider.get());
  }

  /**
   * Direct write with no null check, as in injectImageZoomHelper. GalleryActivity's dataSet and
   * imageZoomHelper fields must stay non-private in this package for these assignments to compile.
   */
  public static void injectDataSet(GalleryActivity instance,
      ObservableList<ImageEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectImageZoomHelper(GalleryActivity instance,
      ImageZoomHelper imageZoomHelper) {
    instance.imageZoomHelper = imageZoomHelper;
  }
}
