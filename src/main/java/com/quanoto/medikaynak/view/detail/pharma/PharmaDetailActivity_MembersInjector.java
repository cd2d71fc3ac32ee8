/*
 * Fills a PharmaDetailActivity with its view model, support fragment injector, preference
 * repository, URI resolver and category resolver. The five Providers are kept from construction
 * and read only inside injectMembers. That method first lets AbstractActivity_MembersInjector set
 * the two base-class members and then writes the three activity fields directly. The static inject
 * methods each set a single field from a value the caller already has, without using the
 * Providers.
 */
package com.quanoto.medikaynak.view.detail.pharma;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.uri.CategoryResolver;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.vm.detail.pharma.PharmaDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class PharmaDetailActivity_MembersInjector implements MembersInjector<PharmaDetailActivity> {
  private final Provider<PharmaDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<CategoryResolver> categoryResolverProvider;

  /**
   * Stores the Providers without calling them, so nothing is built until injectMembers runs. No
   * argument is checked for null here, so a null Provider only shows up as a NullPointerException
   * at injection.
   */
  public PharmaDetailActivity_MembersInjector(
      Provider<PharmaDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.categoryResolverProvider = categoryResolverProvider;
  }

  public static MembersInjector<PharmaDetailActivity> create(
      Provider<PharmaDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider) {
    return new PharmaDetailActivity_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, preferenceRepositoryProvider, uriResolverProvider, categoryResolverProvider);
  }

  @Override
  public void injectMembers(PharmaDetailActivity instance) {
    // Base-class members come first, the view model and then the support fragment injector, so any
    // side effect of those Providers happens before the activity's own Providers are asked.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Each get() is called once per injectMembers call; injecting the same activity twice asks
    // every Provider again and overwrites the earlier values.
    instance.preferenceRepository = preferenceRepositoryProvider.get();
    instance.uriResolver = uriResolverProvider.get();
    instance.categoryResolver = categoryResolverProvider.get();
  }

  public static void injectPreferenceRepository(PharmaDetailActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectUriResolver(PharmaDetailActivity instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  public static void injectCategoryResolver(PharmaDetailActivity instance,
      CategoryResolver categoryResolver) {
    instance.categoryResolver = categoryResolver;
  }
}
