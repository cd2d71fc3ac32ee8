/*
 * Sets the dependency fields of a TreatmentIllnessFragment from four providers. Building the
 * injector, by constructor or create, just keeps the providers. Every injectMembers call resolves
 * each in turn: the view model and fragment injector through the base-class injector, then the
 * illness adapter and the observable list of illness entities through this class's static setters.
 */
package com.quanoto.medikaynak.view.detail.treatment;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity;
import com.quanoto.medikaynak.view.adapter.detail.treatment.TreatmentIllnessAdapter;
import com.quanoto.medikaynak.vm.detail.treatment.TreatmentIllnessFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class TreatmentIllnessFragment_MembersInjector implements MembersInjector<TreatmentIllnessFragment> {
  private final Provider<TreatmentIllnessFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The adapter and data set arrive as separate provider values. This class does not link the
   * adapter to the list.
   */
  private final Provider<TreatmentIllnessAdapter> treatmentIllnessAdapterProvider;

  private final Provider<ObservableList<TreatmentIllnessEntity>> dataSetProvider;

  /**
   * Arguments are stored as given and not validated. A null provider fails only when injectMembers
   * calls get.
   */
  public TreatmentIllnessFragment_MembersInjector(
      Provider<TreatmentIllnessFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<TreatmentIllnessAdapter> treatmentIllnessAdapterProvider,
      Provider<ObservableList<TreatmentIllnessEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.treatmentIllnessAdapterProvider = treatmentIllnessAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  /**
   * Same outcome as calling the constructor, exposed as the MembersInjector interface.
   */
  public static MembersInjector<TreatmentIllnessFragment> create(
      Provider<TreatmentIllnessFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<TreatmentIllnessAdapter> treatmentIllnessAdapterProvider,
      Provider<ObservableList<TreatmentIllnessEntity>> dataSetProvider) {
    return new TreatmentIllnessFragment_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        treatmentIllnessAdapterProvider,
        dataSetProvider);
  }

  @Override
  public void injectMembers(TreatmentIllnessFragment instance) {
    // Base-class members are filled before the fragment's own two fields. Each provider is queried
    // again on every call.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectTreatmentIllnessAdapter(instance, treatmentIllnessAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * A plain field write with no null check, callable on its own to set this one member.
   */
  public static void injectTreatmentIllnessAdapter(TreatmentIllnessFragment instance,
      TreatmentIllnessAdapter treatmentIllnessAdapter) {
    instance.treatmentIllnessAdapter = treatmentIllnessAdapter;
  }

  public static void injectDataSet(TreatmentIllnessFragment instance,
      ObservableList<TreatmentIllnessEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
