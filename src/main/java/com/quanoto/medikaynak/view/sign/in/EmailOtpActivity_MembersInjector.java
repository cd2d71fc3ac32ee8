/*
 * Fills an EmailOtpActivity's dependencies in one pass. The view model and fragment injector go
 * through the base-activity helpers, then the active-user Variable and the preference repository
 * go through this class's own static setters. The constructor or create captures the four
 * providers, and they are asked for values only inside injectMembers, one get() per field per
 * call. The static setters write straight to the activity's fields, so those fields cannot be
 * private. The setters can also assign a single field without building the injector.
 */
package com.quanoto.medikaynak.view.sign.in;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.sign.in.EmailOtpActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class EmailOtpActivity_MembersInjector implements MembersInjector<EmailOtpActivity> {
  private final Provider<EmailOtpActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the Variable wrapper around a UserEntity, not the entity itself.
   */
  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public EmailOtpActivity_MembersInjector(Provider<EmailOtpActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<EmailOtpActivity> create(
      Provider<EmailOtpActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new EmailOtpActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(EmailOtpActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Base-class fields are already set at this point; the subclass fields follow in the order
    // their setters are declared.
    injectActiveUser(instance, activeUserProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Stores the argument as given with no null check, and replaces any earlier value if called
   * twice.
   */
  public static void injectActiveUser(EmailOtpActivity instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectPreferenceRepository(EmailOtpActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
