/*
 * Wires a CustomCategoryFragment with eight dependencies, each drawn from its own provider. That
 * is one more than the consult fragment's set, adding a DeviceNotchManager, with the preference
 * repository resolved before the resolvers. The constructor and create only keep the providers.
 * injectMembers resolves them one by one and assigns each result to a fragment field. The first
 * two go through AbstractFragment_MembersInjector for members the fragment inherits, and the other
 * six go through the static setters defined here. Each injectMembers call requests new values from
 * every provider.
 */
package com.quanoto.medikaynak.view.custom;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.uri.CategoryResolver;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.custom.CustomCategoryFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.rx.extensions.common.Variable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomCategoryFragment_MembersInjector implements MembersInjector<CustomCategoryFragment> {
  // Held for the injector's lifetime; get() is never called until injectMembers, so building the
  // injector costs nothing beyond storing references.
  private final Provider<CustomCategoryFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<CategoryResolver> categoryResolverProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  // Arguments are stored unchecked and in declaration order, which create reproduces when it calls
  // this constructor.
  public CustomCategoryFragment_MembersInjector(
      Provider<CustomCategoryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.appContextProvider = appContextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.categoryResolverProvider = categoryResolverProvider;
    this.deviceNotchManagerProvider = deviceNotchManagerProvider;
  }

  // Equivalent to calling the constructor, but the caller receives the MembersInjector interface
  // type.
  public static MembersInjector<CustomCategoryFragment> create(
      Provider<CustomCategoryFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Context> appContextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UriResolver> uriResolverProvider,
      Provider<CategoryResolver> categoryResolverProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider) {
    return new CustomCategoryFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, appContextProvider, preferenceRepositoryProvider, uriResolverProvider, categoryResolverProvider, deviceNotchManagerProvider);
  }

  @Override
  public void injectMembers(CustomCategoryFragment instance) {
    // Inherited members are assigned before any fragment-specific field. This sequence is the only
    // place the order between the eight provider calls is fixed.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectAppContext(instance, appContextProvider.get());
    // The preference repository is requested before both resolvers. If one provider throws, every
    // field requested after it stays unassigned.
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectCategoryResolver(instance, categoryResolverProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
  }

  // Plain field write, so activeUser and the fields set below must be visible from this package.
  // These static setters also let a single field be injected without running injectMembers.
  public static void injectActiveUser(CustomCategoryFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectAppContext(CustomCategoryFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectPreferenceRepository(CustomCategoryFragment instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectUriResolver(CustomCategoryFragment instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  public static void injectCategoryResolver(CustomCategoryFragment instance,
      CategoryResolver categoryResolver) {
    instance.categoryResolver = categoryResolver;
  }

  // Last field set by injectMembers. Because the value is assigned as given, a null from the
  // provider is stored as null.
  public static void injectDeviceNotchManager(CustomCategoryFragment instance,
      DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }
}
