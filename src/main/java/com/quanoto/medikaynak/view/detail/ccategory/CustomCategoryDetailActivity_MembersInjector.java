/*
 * Injects the dependencies of a CustomCategoryDetailActivity through Dagger's MembersInjector
 * contract. The constructor keeps five providers, and injectMembers draws one value from each,
 * always in the same order. The view model and the support fragment injector go to the base
 * activity through AbstractActivity_MembersInjector. The preference repository, URI resolver and
 * category resolver are written straight into fields of this activity by the static inject methods
 * below. Those methods can also be called on their own to set a single field, for example in a
 * test.
 */
package com.quanoto.medikaynak.view.detail.ccategory;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.uri.CategoryResolver;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.vm.detail.ccategory.CustomCategoryDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class CustomCategoryDetailActivity_MembersInjector implements MembersInjector<CustomCategoryDetailActivity> {
  private final Provider<CustomCategoryDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<CategoryResolver> categoryResolverProvider;

  public CustomCategoryDetailActivity_MembersInjector(
      Provider<CustomCategoryDetailActivityViewModel> viewModelProvider,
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

  /**
   * Only delegates to the constructor, so the injector can be built either way with the same
   * result; the providers are held as given and not queried until injection.
   */
  public static MembersInjector<CustomCategoryDetailActivity> create(
      Provider<CustomCategoryDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider) {
    return new CustomCategoryDetailActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, preferenceRepositoryProvider, uriResolverProvider, categoryResolverProvider);
  }

  @Override
  public void injectMembers(CustomCategoryDetailActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectCategoryResolver(instance, categoryResolverProvider.get());
  }

  /**
   * Assigns the field directly, which requires the activity field to be reachable from this
   * package; a null instance throws a NullPointerException.
   */
  public static void injectPreferenceRepository(CustomCategoryDetailActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectUriResolver(CustomCategoryDetailActivity instance,
      UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  /**
   * Same pattern as the other setters: a single assignment with no checks, so a null resolver is
   * stored as given.
   */
  public static void injectCategoryResolver(CustomCategoryDetailActivity instance,
      CategoryResolver categoryResolver) {
    instance.categoryResolver = categoryResolver;
  }
}
