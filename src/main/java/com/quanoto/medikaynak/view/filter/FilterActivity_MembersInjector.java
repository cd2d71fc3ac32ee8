/*
 * Fills the injectable fields of an already-created FilterActivity from five providers that are
 * stored when the injector is built. injectMembers takes one value from each provider. It hands
 * the view model and fragment injector to the base-activity setters, then assigns the activity's
 * own tag adapter, tag list and active-user holder through the static setters below. Nothing is
 * resolved before injectMembers runs.
 */
package com.quanoto.medikaynak.view.filter;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.TagEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.view.adapter.filter.FilterTagAdapter;
import com.quanoto.medikaynak.vm.filter.FilterActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<FilterActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<FilterTagAdapter> filterTagAdapterProvider;

  private final Provider<ObservableList<TagEntity>> dataSetProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider
   * surfaces only as a NullPointerException when injectMembers calls get() on it.
   */
  public FilterActivity_MembersInjector(
      Provider<FilterActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<FilterTagAdapter> filterTagAdapterProvider,
      Provider<ObservableList<TagEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.filterTagAdapterProvider = filterTagAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
  }

  /**
   * Returns a new injector on every call and caches nothing, so two calls give two injectors that
   * share the same providers.
   */
  public static MembersInjector<FilterActivity> create(
      Provider<FilterActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<FilterTagAdapter> filterTagAdapterProvider,
      Provider<ObservableList<TagEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider) {
    return new FilterActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, filterTagAdapterProvider, dataSetProvider, activeUserProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Base-class fields are set first, then the activity's own. If any get() throws, fields
    // assigned on earlier lines stay set and later ones are left untouched.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFilterTagAdapter(instance, filterTagAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
  }

  /**
   * Static so that it needs no injector instance, like the base-class setters above. The direct
   * assignment compiles only if the target field is non-final and visible from this package.
   */
  public static void injectFilterTagAdapter(FilterActivity instance,
      FilterTagAdapter filterTagAdapter) {
    instance.filterTagAdapter = filterTagAdapter;
  }

  public static void injectDataSet(FilterActivity instance,
      ObservableList<TagEntity> dataSet) {
    instance.dataSet = dataSet;
  }

  public static void injectActiveUser(FilterActivity instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }
}
