/*
 * Sets the dependency fields of a TreatmentArticleFragment from four providers. Construction only
 * stores the providers. Each injectMembers call then asks every provider for a value in a fixed
 * order: the view model and fragment injector go to the base-class injector, and the adapter and
 * observable entity list go through this class's two static setters.
 */
package com.quanoto.medikaynak.view.detail.treatment;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity;
import com.quanoto.medikaynak.view.adapter.detail.treatment.TreatmentArticleAdapter;
import com.quanoto.medikaynak.vm.detail.treatment.TreatmentArticleFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class TreatmentArticleFragment_MembersInjector implements MembersInjector<TreatmentArticleFragment> {
  /**
   * Providers stay unresolved until injectMembers. That call runs get on each of them again every
   * time, so whether two fragments share an object depends on how the provider was bound.
   */
  private final Provider<TreatmentArticleFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<TreatmentArticleAdapter> treatmentArticleAdapterProvider;

  private final Provider<ObservableList<TreatmentArticleEntity>> dataSetProvider;

  /**
   * No argument is checked here. A null provider fails with a NullPointerException only later,
   * when injectMembers calls its get.
   */
  public TreatmentArticleFragment_MembersInjector(
      Provider<TreatmentArticleFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<TreatmentArticleAdapter> treatmentArticleAdapterProvider,
      Provider<ObservableList<TreatmentArticleEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.treatmentArticleAdapterProvider = treatmentArticleAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  /**
   * Same result as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<TreatmentArticleFragment> create(
      Provider<TreatmentArticleFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<TreatmentArticleAdapter> treatmentArticleAdapterProvider,
      Provider<ObservableList<TreatmentArticleEntity>> dataSetProvider) {
    return new TreatmentArticleFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        treatmentArticleAdapterProvider,
        dataSetProvider);
  }

  @Override
  public void injectMembers(TreatmentArticleFragment instance) {
    // Base-class members are assigned before this fragment's own adapter and data set.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectTreatmentArticleAdapter(instance, treatmentArticleAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * A direct field write with no null check, usable without building an injector. The field must
   * be visible from this package.
   */
  public static void injectTreatmentArticleAdapter(TreatmentArticleFragment instance,
      TreatmentArticleAdapter treatmentArticleAdapter) {
    instance.treatmentArticleAdapter = treatmentArticleAdapter;
  }

  public static void injectDataSet(TreatmentArticleFragment instance,
      ObservableList<TreatmentArticleEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
