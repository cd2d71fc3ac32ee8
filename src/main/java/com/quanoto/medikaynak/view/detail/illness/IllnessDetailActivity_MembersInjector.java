/*
 * Fills the fields of an IllnessDetailActivity through Dagger's MembersInjector contract. Four
 * providers are stored at construction, and injectMembers resolves each one in turn with get. The
 * view model and the fragment injector are routed through the base activity's injector. The
 * adapter and the list of IllnessDetailEntity items are written straight into the activity's own
 * fields.
 */
package com.quanoto.medikaynak.view.detail.illness;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.IllnessDetailEntity;
import com.quanoto.medikaynak.view.adapter.detail.illness.IllnessDetailAdapter;
import com.quanoto.medikaynak.vm.detail.illness.IllnessDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class IllnessDetailActivity_MembersInjector implements MembersInjector<IllnessDetailActivity> {
  private final Provider<IllnessDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<IllnessDetailAdapter> illnessDetailAdapterProvider;

  private final Provider<ObservableList<IllnessDetailEntity>> dataSetProvider;

  /**
   * Keeps the providers without calling them or checking them for null, so any lookup failure
   * appears only later, inside injectMembers.
   */
  public IllnessDetailActivity_MembersInjector(
      Provider<IllnessDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<IllnessDetailAdapter> illnessDetailAdapterProvider,
      Provider<ObservableList<IllnessDetailEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.illnessDetailAdapterProvider = illnessDetailAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<IllnessDetailActivity> create(
      Provider<IllnessDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<IllnessDetailAdapter> illnessDetailAdapterProvider,
      Provider<ObservableList<IllnessDetailEntity>> dataSetProvider) {
    // Only forwards the four providers to the constructor in the same order.
    return new IllnessDetailActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, illnessDetailAdapterProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(IllnessDetailActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectIllnessDetailAdapter(instance, illnessDetailAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * The static setters assign the field directly with no check, so a caller can set the adapter or
   * the data set alone, and a null argument is stored as it is.
   */
  public static void injectIllnessDetailAdapter(IllnessDetailActivity instance,
      IllnessDetailAdapter illnessDetailAdapter) {
    instance.illnessDetailAdapter = illnessDetailAdapter;
  }

  public static void injectDataSet(IllnessDetailActivity instance,
      ObservableList<IllnessDetailEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
