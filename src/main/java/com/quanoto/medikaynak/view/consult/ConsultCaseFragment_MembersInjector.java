/*
 * Populates a ConsultCaseFragment with a view model, a fragment injector, the active user holder,
 * an application context, two resolvers and a preference repository, each taken from its own
 * provider. Construction through create or the constructor just records the seven providers.
 * injectMembers later resolves each provider once per call, in a fixed order. The base-class view
 * model and fragment injector are assigned through AbstractFragment_MembersInjector, and the
 * remaining five fields through this class's static setters.
 */
package com.quanoto.medikaynak.view.consult;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.uri.CategoryResolver;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.consult.ConsultCaseFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.rx.extensions.common.Variable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsultCaseFragment_MembersInjector implements MembersInjector<ConsultCaseFragment> {
  // These references are only read in injectMembers. Resolution is deferred until then, so
  // creating the injector never triggers object creation.
  private final Provider<ConsultCaseFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<CategoryResolver> categoryResolverProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  // Parameters are stored positionally. create relies on this exact order when it forwards its
  // arguments.
  public ConsultCaseFragment_MembersInjector(
      Provider<ConsultCaseFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.categoryResolverProvider = categoryResolverProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  // Thin static wrapper over the constructor that returns the result as
  // MembersInjector<ConsultCaseFragment>.
  public static MembersInjector<ConsultCaseFragment> create(
      Provider<ConsultCaseFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new ConsultCaseFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, appContextProvider, uriResolverProvider, categoryResolverProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(ConsultCaseFragment instance) {
    // Runs in order: base members first, then activeUser, appContext, uriResolver,
    // categoryResolver and preferenceRepository. A provider that throws stops the sequence,
    // leaving the later fields unset.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectCategoryResolver(instance, categoryResolverProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  // A direct assignment, which requires activeUser to be visible from this package. The same
  // applies to the other four setters. Each can also be used alone to replace a single field, for
  // example in a test.
  public static void injectActiveUser(ConsultCaseFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(ConsultCaseFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  // Sets only this field; whether the same resolver object is shared with other fragments depends
  // on how its provider is bound.
  public static void injectUriResolver(ConsultCaseFragment instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  public static void injectCategoryResolver(ConsultCaseFragment instance,
      CategoryResolver categoryResolver) {
    instance.categoryResolver = categoryResolver;
  }

  public static void injectPreferenceRepository(ConsultCaseFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
