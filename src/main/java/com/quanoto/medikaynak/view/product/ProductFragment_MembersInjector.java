/*
 * Fills the dependency fields of a ProductFragment from nine providers that are stored at
 * construction and queried only during injectMembers. The base view model and support fragment
 * injector are set first, through AbstractFragment_MembersInjector. Then seven ProductFragment
 * fields are written in a fixed order by the static methods of this class: adapter, product list,
 * active user variable, validator, app context, notch manager and podcast player manager. Each
 * static method can also set its one field alone.
 */
package com.quanoto.medikaynak.view.product;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.DeviceNotchManager;
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.validator.Validator;
import com.quanoto.medikaynak.model.entity.ProductEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.product.ProductAdapter;
import com.quanoto.medikaynak.vm.product.ProductFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<ProductFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ProductAdapter> productAdapterProvider;

  /**
   * Supplies the product list. It is separate from the adapter provider, and nothing in this class
   * hands the list to the adapter.
   */
  private final Provider<ObservableList<ProductEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Validator<UserEntity>> validatorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DeviceNotchManager> deviceNotchManagerProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  public ProductFragment_MembersInjector(
      Provider<ProductFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ProductAdapter> productAdapterProvider,
      Provider<ObservableList<ProductEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Validator<UserEntity>> validatorProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.productAdapterProvider = productAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.validatorProvider = validatorProvider;
    this.appContextProvider = appContextProvider;
    this.deviceNotchManagerProvider = deviceNotchManagerProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  /**
   * Arguments are positional, but all nine parameter types differ, down to their type arguments.
   * For example, passing validatorProvider where activeUserProvider is expected fails to compile,
   * because Validator<UserEntity> is not Variable<UserEntity>.
   */
  public static MembersInjector<ProductFragment> create(
      Provider<ProductFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ProductAdapter> productAdapterProvider,
      Provider<ObservableList<ProductEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Validator<UserEntity>> validatorProvider,
      Provider<Context> appContextProvider,
      Provider<DeviceNotchManager> deviceNotchManagerProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new ProductFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, productAdapterProvider, dataSetProvider, activeUserProvider, validatorProvider, appContextProvider, deviceNotchManagerProvider, podcastPlayerManagerProvider);
  }

  /**
   * Nine provider calls run in order on each injection. Each write stands alone, so if the fourth
   * provider, activeUser, throws, the adapter and data set stay set. The validator and the four
   * fields after it are then left unset. A null from any provider is stored unchecked.
   */
  @Override
  public void injectMembers(ProductFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectProductAdapter(instance, productAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDeviceNotchManager(instance, deviceNotchManagerProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  /**
   * Static, so one field can be set without the others. It overwrites whatever adapter the
   * fragment held.
   */
  public static void injectProductAdapter(ProductFragment instance,
      ProductAdapter productAdapter) {
    instance.productAdapter = productAdapter;
  }

  public static void injectDataSet(ProductFragment instance,
      ObservableList<ProductEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Stores the shared Variable itself, not a UserEntity read from it. Reading the current user is
   * left to the fragment.
   */
  public static void injectActiveUser(ProductFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectValidator(ProductFragment instance,
      Validator<UserEntity> validator) {
    instance.validator = validator;
  }

  /**
   * The context is whatever the provider binds; nothing here checks its kind.
   */
  public static void injectAppContext(ProductFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDeviceNotchManager(ProductFragment instance,
      DeviceNotchManager deviceNotchManager) {
    instance.deviceNotchManager = deviceNotchManager;
  }

  /**
   * Last field written by injectMembers. The direct access requires podcastPlayerManager to be
   * non-private in ProductFragment.
   */
  public static void injectPodcastPlayerManager(ProductFragment instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
