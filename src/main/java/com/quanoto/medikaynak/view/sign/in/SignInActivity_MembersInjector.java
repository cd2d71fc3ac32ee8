/*
 * Fills a SignInActivity with five dependencies taken from providers. The view model and support
 * fragment injector go through the base-activity helpers, then the active-user Variable, the
 * preference repository and the data sender go through the static setters below. Construction only
 * stores providers, and each injectMembers call fetches a value from every provider, so repeated
 * calls get whatever each provider returns at that moment. The setters assign the activity's
 * fields directly with no null checks and can be called on their own to set one field.
 */
package com.quanoto.medikaynak.view.sign.in;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.sign.in.SignInActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SignInActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * This provider is absent from the EmailOtp and CreatePassword injectors; injectDataSender
   * writes its value.
   */
  private final Provider<DataSender> dataSenderProvider;

  public SignInActivity_MembersInjector(Provider<SignInActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DataSender> dataSenderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<SignInActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DataSender> dataSenderProvider) {
    return new SignInActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, preferenceRepositoryProvider, dataSenderProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // Base-class fields come first, then subclass fields. A provider whose get() throws stops the
    // sequence and leaves every later field unset.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
  }

  public static void injectActiveUser(SignInActivity instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectPreferenceRepository(SignInActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Plain field write: a null DataSender is stored as is, and a second call overwrites the first.
   */
  public static void injectDataSender(SignInActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }
}
