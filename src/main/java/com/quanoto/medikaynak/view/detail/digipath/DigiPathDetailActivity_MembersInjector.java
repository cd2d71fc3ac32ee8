/*
 * Supplies a DigiPathDetailActivity with its dependencies under Dagger's MembersInjector contract.
 * Six providers are captured at construction, and injectMembers resolves each one once and stores
 * the result in the activity. The view model and the support fragment injector are handed to
 * AbstractActivity_MembersInjector for the base activity's fields. The data sender, URI resolver,
 * category resolver and preference repository are then assigned by the static setters here, which
 * write directly to this activity's fields. The constructor parameter order, the field order and
 * the injection order all match.
 */
package com.quanoto.medikaynak.view.detail.digipath;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.uri.CategoryResolver;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.vm.detail.digipath.DigiPathDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class DigiPathDetailActivity_MembersInjector implements MembersInjector<DigiPathDetailActivity> {
  private final Provider<DigiPathDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<CategoryResolver> categoryResolverProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Keeps the providers without calling get, so creating this injector has no effect on any
   * dependency.
   */
  public DigiPathDetailActivity_MembersInjector(
      Provider<DigiPathDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DataSender> dataSenderProvider, Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.categoryResolverProvider = categoryResolverProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Forwards to the constructor; either way of construction gives an injector with the same
   * providers.
   */
  public static MembersInjector<DigiPathDetailActivity> create(
      Provider<DigiPathDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DataSender> dataSenderProvider, Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new DigiPathDetailActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, dataSenderProvider, uriResolverProvider, categoryResolverProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(DigiPathDetailActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectCategoryResolver(instance, categoryResolverProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Static setter with direct field access, usable on its own to set only the data sender; a null
   * instance causes a NullPointerException.
   */
  public static void injectDataSender(DigiPathDetailActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }

  public static void injectUriResolver(DigiPathDetailActivity instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  public static void injectCategoryResolver(DigiPathDetailActivity instance,
      CategoryResolver categoryResolver) {
    instance.categoryResolver = categoryResolver;
  }

  /**
   * Final step of injectMembers, so the repository is set only after the three earlier setters
   * have run without an exception.
   */
  public static void injectPreferenceRepository(DigiPathDetailActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
