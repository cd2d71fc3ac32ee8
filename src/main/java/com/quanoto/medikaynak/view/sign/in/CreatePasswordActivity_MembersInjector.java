/*
 * Sets the view model and the support fragment injector on a CreatePasswordActivity that already
 * exists, taking each from its provider. The constructor and create only keep the two providers,
 * and nothing is resolved until injectMembers runs. Both fields belong to the base activity, so
 * they are written through the shared base-activity helpers.
 */
package com.quanoto.medikaynak.view.sign.in;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.vm.sign.in.CreatePasswordActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class CreatePasswordActivity_MembersInjector implements MembersInjector<CreatePasswordActivity> {
  /**
   * The provider is kept instead of its value, so each injectMembers call asks it again.
   */
  private final Provider<CreatePasswordActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public CreatePasswordActivity_MembersInjector(
      Provider<CreatePasswordActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<CreatePasswordActivity> create(
      Provider<CreatePasswordActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new CreatePasswordActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CreatePasswordActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // A second injectMembers call on the same activity overwrites both fields with new get()
    // results.
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
