/*
 * Injects a UserNoteDetailActivity with its base activity's two fields, the view model and the
 * support fragment injector. Both providers are kept from construction, and each injectMembers
 * call resolves them once and passes the values on through AbstractActivity_MembersInjector. No
 * field of this activity is set directly here.
 */
package com.quanoto.medikaynak.view.detail.digipath;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.vm.detail.digipath.UserNoteDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class UserNoteDetailActivity_MembersInjector implements MembersInjector<UserNoteDetailActivity> {
  private final Provider<UserNoteDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public UserNoteDetailActivity_MembersInjector(
      Provider<UserNoteDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Only forwards both providers to the constructor; nothing is resolved at this point.
   */
  public static MembersInjector<UserNoteDetailActivity> create(
      Provider<UserNoteDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new UserNoteDetailActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(UserNoteDetailActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
