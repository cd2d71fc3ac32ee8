/*
 * Wires a ProductUrlFragment with its view model and fragment injector through the
 * AbstractFragment_MembersInjector helpers. It then assigns a UriResolver, a CategoryResolver and
 * a PreferenceRepository straight to the fragment's fields. The constructor captures five
 * providers, and each is asked once per injectMembers call in the order they are declared. The
 * class never inspects the values; it only moves each one from provider to field.
 */
package com.quanoto.medikaynak.view.detail.product;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.uri.CategoryResolver;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.vm.detail.product.ProductUrlFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;

public final class ProductUrlFragment_MembersInjector implements MembersInjector<ProductUrlFragment> {
  private final Provider<ProductUrlFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<CategoryResolver> categoryResolverProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Parameter order is view model, fragment injector, uri resolver, category resolver, preference
   * repository; every type argument differs, so a swapped argument does not compile.
   */
  public ProductUrlFragment_MembersInjector(Provider<ProductUrlFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.categoryResolverProvider = categoryResolverProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<ProductUrlFragment> create(
      Provider<ProductUrlFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new ProductUrlFragment_MembersInjector(viewModelProvider,
        supportFragmentInjectorProvider, uriResolverProvider, categoryResolverProvider,
        preferenceRepositoryProvider);
  }

  /**
   * The resolvers and the repository come after the base-class members; if the UriResolver
   * provider throws, neither categoryResolver nor preferenceRepository is written.
   */
  @Override
  public void injectMembers(ProductUrlFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectCategoryResolver(instance, categoryResolverProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  public static void injectUriResolver(ProductUrlFragment instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  /**
   * Assigns directly to the field, so categoryResolver in ProductUrlFragment cannot be made
   * private without breaking this class.
   */
  public static void injectCategoryResolver(ProductUrlFragment instance,
      CategoryResolver categoryResolver) {
    instance.categoryResolver = categoryResolver;
  }

  /**
   * Calling this alone replaces just preferenceRepository and leaves the other four members as
   * they were.
   */
  public static void injectPreferenceRepository(ProductUrlFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
