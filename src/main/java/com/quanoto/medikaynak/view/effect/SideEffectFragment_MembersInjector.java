/*
 * Injects the dependencies of a SideEffectFragment in the member-injection style Dagger uses.
 * Seven providers are stored at construction, and injectMembers later resolves each one once and
 * writes the result into the fragment. Two of the values, the view model and the child-fragment
 * injector, are handed to AbstractFragment_MembersInjector. The remaining five are assigned by the
 * static setters below, which write fields that must be reachable from this package. The order in
 * injectMembers is fixed: base-class members first, then the fragment's own fields.
 */
package com.quanoto.medikaynak.view.effect;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.uri.CategoryResolver;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.effect.SideEffectFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class SideEffectFragment_MembersInjector implements MembersInjector<SideEffectFragment> {
  private final Provider<SideEffectFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<CategoryResolver> categoryResolverProvider;

  /**
   * Stores the providers unchanged and resolves none of them, so construction is cheap and has no
   * side effects on the dependency graph.
   */
  public SideEffectFragment_MembersInjector(
      Provider<SideEffectFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.categoryResolverProvider = categoryResolverProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<SideEffectFragment> create(
      Provider<SideEffectFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider) {
    return new SideEffectFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, appContextProvider, preferenceRepositoryProvider, uriResolverProvider, categoryResolverProvider);
  }

  @Override
  public void injectMembers(SideEffectFragment instance) {
    // No provider is consulted before this point. A provider that throws here stops injection part
    // way, leaving the later fields unset.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Every get() result is written as returned, with no null check or copy made by this class.
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectCategoryResolver(instance, categoryResolverProvider.get());
  }

  /**
   * Public static setter that can be called on its own, for example to give a fragment a different
   * user holder. It only performs a field assignment.
   */
  public static void injectActiveUser(SideEffectFragment instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(SideEffectFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * Stores the repository reference as supplied. Whether it is shared with other fragments depends
   * on the provider's binding.
   */
  public static void injectPreferenceRepository(SideEffectFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Direct field write, like the other setters in this class.
   */
  public static void injectUriResolver(SideEffectFragment instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  /**
   * Written last in injectMembers, so the other fields of the fragment are already filled by the
   * time this one is set.
   */
  public static void injectCategoryResolver(SideEffectFragment instance,
      CategoryResolver categoryResolver) {
    instance.categoryResolver = categoryResolver;
  }
}
