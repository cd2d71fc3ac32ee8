/*
 * Gives an already-created InAppBrowserActivity its view model and fragment injector, which the
 * base-activity setters assign. It also gives the activity its URI resolver and category resolver,
 * which the static setters here assign directly. injectMembers draws one value from each of the
 * four stored providers, in that order.
 */
package com.quanoto.medikaynak.view.link;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.uri.CategoryResolver;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.vm.link.InAppBrowserActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class InAppBrowserActivity_MembersInjector implements MembersInjector<InAppBrowserActivity> {
  private final Provider<InAppBrowserActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<CategoryResolver> categoryResolverProvider;

  /**
   * Stores the four providers untouched. A null provider fails with a NullPointerException only
   * when injectMembers reaches its get().
   */
  public InAppBrowserActivity_MembersInjector(
      Provider<InAppBrowserActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.categoryResolverProvider = categoryResolverProvider;
  }

  /**
   * Each call returns a distinct injector instance.
   */
  public static MembersInjector<InAppBrowserActivity> create(
      Provider<InAppBrowserActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider) {
    return new InAppBrowserActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, uriResolverProvider, categoryResolverProvider);
  }

  @Override
  public void injectMembers(InAppBrowserActivity instance) {
    // The order matters for failures: if the URI resolver provider throws, the category resolver
    // field is never set.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectCategoryResolver(instance, categoryResolverProvider.get());
  }

  /**
   * Overwrites the field unconditionally, including with null, so calling it after injectMembers
   * replaces the resolver the activity already holds.
   */
  public static void injectUriResolver(InAppBrowserActivity instance,
      UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  public static void injectCategoryResolver(InAppBrowserActivity instance,
      CategoryResolver categoryResolver) {
    instance.categoryResolver = categoryResolver;
  }
}
