/*
 * Fills the dependency fields of a CalculationToolsDetailActivity for Dagger. Four providers are
 * stored at construction, and each injectMembers call takes one value from every provider and
 * writes it into the activity. The view model and the support fragment injector are passed to the
 * static helpers of AbstractActivity_MembersInjector, which set the fields declared on the base
 * activity. The preference repository and the data sender are assigned here, directly to fields of
 * this activity. Nothing is resolved or written until injectMembers runs on an instance.
 */
package com.quanoto.medikaynak.view.detail.calculation;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.vm.detail.calculation.CalculationToolsDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class CalculationToolsDetailActivity_MembersInjector implements MembersInjector<CalculationToolsDetailActivity> {
  private final Provider<CalculationToolsDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<DataSender> dataSenderProvider;

  public CalculationToolsDetailActivity_MembersInjector(
      Provider<CalculationToolsDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DataSender> dataSenderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor; the injector keeps providers rather than
   * values, so no dependency is fetched here.
   */
  public static MembersInjector<CalculationToolsDetailActivity> create(
      Provider<CalculationToolsDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DataSender> dataSenderProvider) {
    return new CalculationToolsDetailActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, preferenceRepositoryProvider, dataSenderProvider);
  }

  @Override
  public void injectMembers(CalculationToolsDetailActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
  }

  /**
   * Public and static so a caller can set just this field without running the full injector; a
   * null instance fails with a NullPointerException on the assignment.
   */
  public static void injectPreferenceRepository(CalculationToolsDetailActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectDataSender(CalculationToolsDetailActivity instance,
      DataSender dataSender) {
    instance.dataSender = dataSender;
  }
}
