/*
 * Fills a UserArticleActivity's four injectable fields from providers stored at construction.
 * injectMembers first routes the view model and fragment injector through the base activity's
 * injector. It then sets the article adapter and data set with the static setters here, each of
 * which assigns the activity field directly.
 */
package com.quanoto.medikaynak.view.user;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.UserArticleEntity;
import com.quanoto.medikaynak.view.adapter.user.UserArticleAdapter;
import com.quanoto.medikaynak.vm.user.UserArticleActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class UserArticleActivity_MembersInjector implements MembersInjector<UserArticleActivity> {
  private final Provider<UserArticleActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<UserArticleAdapter> userArticleAdapterProvider;

  private final Provider<ObservableList<UserArticleEntity>> dataSetProvider;

  /**
   * Holds the providers without calling them, so construction fetches nothing, and a null provider
   * shows up only at injection time as a NullPointerException.
   */
  public UserArticleActivity_MembersInjector(
      Provider<UserArticleActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UserArticleAdapter> userArticleAdapterProvider,
      Provider<ObservableList<UserArticleEntity>> dataSetProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.userArticleAdapterProvider = userArticleAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<UserArticleActivity> create(
      Provider<UserArticleActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UserArticleAdapter> userArticleAdapterProvider,
      Provider<ObservableList<UserArticleEntity>> dataSetProvider) {
    // Returns exactly what the constructor builds, typed as the interface.
    return new UserArticleActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, userArticleAdapterProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(UserArticleActivity instance) {
    // Each provider's get runs once per injectMembers call, with the base-class fields first. A
    // second call on the same activity replaces all four fields.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectUserArticleAdapter(instance, userArticleAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Assigns without a null check. Because it is public and static, it can set this single field
   * without an injector instance.
   */
  public static void injectUserArticleAdapter(UserArticleActivity instance,
      UserArticleAdapter userArticleAdapter) {
    instance.userArticleAdapter = userArticleAdapter;
  }

  public static void injectDataSet(UserArticleActivity instance,
      ObservableList<UserArticleEntity> dataSet) {
    // Plain field assignment, so the list stored is the very object that was passed in, with no
    // copy made.
    instance.dataSet = dataSet;
  }
}
