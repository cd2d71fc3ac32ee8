/*
 * Injects a ClinicDetailActivity's dependencies for Dagger from six providers held since
 * construction. Calling injectMembers fetches one value per provider and writes each into the
 * activity. The view model and the support fragment injector go through
 * AbstractActivity_MembersInjector to the base activity's fields. The URI resolver, category
 * resolver, preference repository and data sender are assigned directly by this class's static
 * methods, in that order. The activity's fields have no values from this class until injectMembers
 * has run.
 */
package com.quanoto.medikaynak.view.detail.clinic;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.uri.CategoryResolver;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.vm.detail.clinic.ClinicDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class ClinicDetailActivity_MembersInjector implements MembersInjector<ClinicDetailActivity> {
  private final Provider<ClinicDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<CategoryResolver> categoryResolverProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<DataSender> dataSenderProvider;

  /**
   * Only stores the six providers; no get is called here, so building the injector never creates a
   * dependency.
   */
  public ClinicDetailActivity_MembersInjector(
      Provider<ClinicDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DataSender> dataSenderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.categoryResolverProvider = categoryResolverProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  /**
   * Delegates straight to the constructor with the arguments in the same order.
   */
  public static MembersInjector<ClinicDetailActivity> create(
      Provider<ClinicDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DataSender> dataSenderProvider) {
    return new ClinicDetailActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, uriResolverProvider, categoryResolverProvider, preferenceRepositoryProvider, dataSenderProvider);
  }

  @Override
  public void injectMembers(ClinicDetailActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectCategoryResolver(instance, categoryResolverProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
  }

  /**
   * Public static setter so another injector or a test can set this one field; with a null
   * instance the assignment throws a NullPointerException.
   */
  public static void injectUriResolver(ClinicDetailActivity instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  public static void injectCategoryResolver(ClinicDetailActivity instance,
      CategoryResolver categoryResolver) {
    instance.categoryResolver = categoryResolver;
  }

  /**
   * Writes the repository reference as given, with no null check, so a null value reaches the
   * activity unchanged.
   */
  public static void injectPreferenceRepository(ClinicDetailActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Last field set by injectMembers, so it is written only if every earlier provider call
   * succeeded.
   */
  public static void injectDataSender(ClinicDetailActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }
}
