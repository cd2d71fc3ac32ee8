/*
 * Injects a UserNoteAddOrUpdateActivity with only the two fields declared on its base activity:
 * the view model and the support fragment injector. Both providers are stored at construction, and
 * injectMembers resolves each one once and hands the value to AbstractActivity_MembersInjector.
 * This activity has no injected fields of its own.
 */
package com.quanoto.medikaynak.view.detail.digipath;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.vm.detail.digipath.UserNoteAddOrUpdateActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class UserNoteAddOrUpdateActivity_MembersInjector implements MembersInjector<UserNoteAddOrUpdateActivity> {
  private final Provider<UserNoteAddOrUpdateActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public UserNoteAddOrUpdateActivity_MembersInjector(
      Provider<UserNoteAddOrUpdateActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Delegates to the constructor and fetches nothing from either provider.
   */
  public static MembersInjector<UserNoteAddOrUpdateActivity> create(
      Provider<UserNoteAddOrUpdateActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new UserNoteAddOrUpdateActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(UserNoteAddOrUpdateActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
