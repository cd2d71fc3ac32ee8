/*
 * Fills a UserVideoActivity's four fields from providers stored at construction. The view model
 * and fragment injector go through the base activity's injector first. The video adapter and video
 * list are then set by the static setters here, which assign the activity's fields directly.
 */
package com.quanoto.medikaynak.view.user;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.UserVideoEntity;
import com.quanoto.medikaynak.view.adapter.user.UserVideoAdapter;
import com.quanoto.medikaynak.vm.user.UserVideoActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class UserVideoActivity_MembersInjector implements MembersInjector<UserVideoActivity> {
  private final Provider<UserVideoActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<UserVideoAdapter> userVideoAdapterProvider;

  private final Provider<ObservableList<UserVideoEntity>> dataSetProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public UserVideoActivity_MembersInjector(
      Provider<UserVideoActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UserVideoAdapter> userVideoAdapterProvider,
      Provider<ObservableList<UserVideoEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.userVideoAdapterProvider = userVideoAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<UserVideoActivity> create(
      Provider<UserVideoActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UserVideoAdapter> userVideoAdapterProvider,
      Provider<ObservableList<UserVideoEntity>> dataSetProvider) {
    // Equivalent to the constructor, returned as the interface type.
    return new UserVideoActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, userVideoAdapterProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(UserVideoActivity instance) {
    // Each get runs once per call, with the base-class fields first. A provider that throws leaves
    // the later fields unset.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectUserVideoAdapter(instance, userVideoAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Stores the adapter as given, with no null check, replacing any previous one.
   */
  public static void injectUserVideoAdapter(UserVideoActivity instance,
      UserVideoAdapter userVideoAdapter) {
    instance.userVideoAdapter = userVideoAdapter;
  }

  public static void injectDataSet(UserVideoActivity instance,
      ObservableList<UserVideoEntity> dataSet) {
    // The stored list is the object the provider returned, with no copy made.
    instance.dataSet = dataSet;
  }
}
