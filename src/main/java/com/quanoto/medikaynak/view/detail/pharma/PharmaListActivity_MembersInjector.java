/*
 * Fills a PharmaListActivity with its view model, support fragment injector, preference
 * repository, list adapter and an ObservableList of PharmaEntity used as its data set.
 * injectMembers reads each stored Provider once, hands the first two values to
 * AbstractActivity_MembersInjector and assigns the other three straight into the activity's
 * fields. create and the constructor only keep the Providers. The static inject methods each set
 * one field from a caller-supplied value.
 */
package com.quanoto.medikaynak.view.detail.pharma;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.model.entity.PharmaEntity;
import com.quanoto.medikaynak.view.adapter.detail.pharma.PharmaListAdapter;
import com.quanoto.medikaynak.vm.detail.pharma.PharmaListActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class PharmaListActivity_MembersInjector implements MembersInjector<PharmaListActivity> {
  private final Provider<PharmaListActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<PharmaListAdapter> pharmaListAdapterProvider;

  /**
   * The element type is fixed to PharmaEntity here; the Provider bound for
   * ObservableList<PharmaEntity> decides whether this list is new for each activity or shared.
   */
  private final Provider<ObservableList<PharmaEntity>> dataSetProvider;

  public PharmaListActivity_MembersInjector(
      Provider<PharmaListActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PharmaListAdapter> pharmaListAdapterProvider,
      Provider<ObservableList<PharmaEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.pharmaListAdapterProvider = pharmaListAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<PharmaListActivity> create(
      Provider<PharmaListActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PharmaListAdapter> pharmaListAdapterProvider,
      Provider<ObservableList<PharmaEntity>> dataSetProvider) {
    return new PharmaListActivity_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, preferenceRepositoryProvider, pharmaListAdapterProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(PharmaListActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    instance.preferenceRepository = preferenceRepositoryProvider.get();
    // The adapter and the data set come from separate Providers, so this class does not link them
    // itself; any tie between the two lies in how they are bound or in the activity.
    instance.pharmaListAdapter = pharmaListAdapterProvider.get();
    instance.dataSet = dataSetProvider.get();
  }

  public static void injectPreferenceRepository(PharmaListActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectPharmaListAdapter(PharmaListActivity instance,
      PharmaListAdapter pharmaListAdapter) {
    instance.pharmaListAdapter = pharmaListAdapter;
  }

  /**
   * Replaces only the data set; pharmaListAdapter and the other fields keep whatever they held.
   */
  public static void injectDataSet(PharmaListActivity instance,
      ObservableList<PharmaEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
