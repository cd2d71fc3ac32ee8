/*
 * Fills the fields of an IllnessDetailInfoActivity through Dagger's MembersInjector contract. The
 * injector holds five providers and resolves none of them until injectMembers runs. The view model
 * and the fragment injector go to the base activity through AbstractActivity_MembersInjector. The
 * adapter, the list of IllnessDetailInfoEntity items and the ImageZoomHelper are then assigned
 * directly to the activity's fields, in that order.
 */
package com.quanoto.medikaynak.view.detail.illness;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.scale.ImageZoomHelper;
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity;
import com.quanoto.medikaynak.view.adapter.detail.illness.IllnessDetailInfoAdapter;
import com.quanoto.medikaynak.vm.detail.illness.IllnessDetailInfoActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class IllnessDetailInfoActivity_MembersInjector implements MembersInjector<IllnessDetailInfoActivity> {
  private final Provider<IllnessDetailInfoActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<IllnessDetailInfoAdapter> illnessDetailInfoAdapterProvider;

  private final Provider<ObservableList<IllnessDetailInfoEntity>> dataSetProvider;

  private final Provider<ImageZoomHelper> imageZoomHelperProvider;

  /**
   * Stores the five providers untouched; a null provider is accepted here and only fails with a
   * NullPointerException when injectMembers calls get on it.
   */
  public IllnessDetailInfoActivity_MembersInjector(
      Provider<IllnessDetailInfoActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<IllnessDetailInfoAdapter> illnessDetailInfoAdapterProvider,
      Provider<ObservableList<IllnessDetailInfoEntity>> dataSetProvider,
      Provider<ImageZoomHelper> imageZoomHelperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.illnessDetailInfoAdapterProvider = illnessDetailInfoAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.imageZoomHelperProvider = imageZoomHelperProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor, which it calls directly.
   */
  public static MembersInjector<IllnessDetailInfoActivity> create(
      Provider<IllnessDetailInfoActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<IllnessDetailInfoAdapter> illnessDetailInfoAdapterProvider,
      Provider<ObservableList<IllnessDetailInfoEntity>> dataSetProvider,
      Provider<ImageZoomHelper> imageZoomHelperProvider) {
    return new IllnessDetailInfoActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, illnessDetailInfoAdapterProvider, dataSetProvider, imageZoomHelperProvider);
  }

  @Override
  public void injectMembers(IllnessDetailInfoActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectIllnessDetailInfoAdapter(instance, illnessDetailInfoAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectImageZoomHelper(instance, imageZoomHelperProvider.get());
  }

  /**
   * Public static setters allow one field to be set alone. Each writes straight into the
   * activity's field, so that field must be visible from this package, and a null argument is
   * stored without complaint.
   */
  public static void injectIllnessDetailInfoAdapter(IllnessDetailInfoActivity instance,
      IllnessDetailInfoAdapter illnessDetailInfoAdapter) {
    instance.illnessDetailInfoAdapter = illnessDetailInfoAdapter;
  }

  public static void injectDataSet(IllnessDetailInfoActivity instance,
      ObservableList<IllnessDetailInfoEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectImageZoomHelper(IllnessDetailInfoActivity instance,
      ImageZoomHelper imageZoomHelper) {
    instance.imageZoomHelper = imageZoomHelper;
  }
}
