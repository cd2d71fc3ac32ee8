/*
 * Sets the dependency fields of a TreatmentDescriptionFragment from four providers held by a
 * MembersInjector. The constructor and create only keep the providers. injectMembers resolves each
 * one, in order, on every call: it passes the view model and fragment injector to the base-class
 * injector, then assigns the description adapter and the observable list of description entities
 * through the static setters below.
 */
package com.quanoto.medikaynak.view.detail.treatment;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity;
import com.quanoto.medikaynak.view.adapter.detail.treatment.TreatmentDescriptionAdapter;
import com.quanoto.medikaynak.vm.detail.treatment.TreatmentDescriptionFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class TreatmentDescriptionFragment_MembersInjector implements MembersInjector<TreatmentDescriptionFragment> {
  private final Provider<TreatmentDescriptionFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<TreatmentDescriptionAdapter> treatmentDescriptionAdapterProvider;

  /**
   * Supplies the observable list of TreatmentDescriptionEntity values that ends up in the
   * fragment's dataSet field.
   */
  private final Provider<ObservableList<TreatmentDescriptionEntity>> dataSetProvider;

  /**
   * Stores references only. Nothing is resolved here, so a null provider is not noticed until
   * injectMembers calls get on it.
   */
  public TreatmentDescriptionFragment_MembersInjector(
      Provider<TreatmentDescriptionFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<TreatmentDescriptionAdapter> treatmentDescriptionAdapterProvider,
      Provider<ObservableList<TreatmentDescriptionEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.treatmentDescriptionAdapterProvider = treatmentDescriptionAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<TreatmentDescriptionFragment> create(
      Provider<TreatmentDescriptionFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<TreatmentDescriptionAdapter> treatmentDescriptionAdapterProvider,
      Provider<ObservableList<TreatmentDescriptionEntity>> dataSetProvider) {
    return new TreatmentDescriptionFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        treatmentDescriptionAdapterProvider,
        dataSetProvider);
  }

  @Override
  public void injectMembers(TreatmentDescriptionFragment instance) {
    // Inherited members first, then the fragment's own fields. Each line calls get once, so a
    // second injectMembers call asks every provider again.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectTreatmentDescriptionAdapter(instance, treatmentDescriptionAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Writes the field directly without checking for null. It can be called alone to set just this
   * member.
   */
  public static void injectTreatmentDescriptionAdapter(TreatmentDescriptionFragment instance,
      TreatmentDescriptionAdapter treatmentDescriptionAdapter) {
    instance.treatmentDescriptionAdapter = treatmentDescriptionAdapter;
  }

  public static void injectDataSet(TreatmentDescriptionFragment instance,
      ObservableList<TreatmentDescriptionEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
