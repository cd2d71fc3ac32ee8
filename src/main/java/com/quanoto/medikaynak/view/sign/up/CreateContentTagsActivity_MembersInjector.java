/*
 * Fills a CreateContentTagsActivity with four dependencies. The view model and support fragment
 * injector are set through the base-activity helpers, and the active-user Variable and preference
 * repository through the two static setters here. Providers are stored at construction and read
 * only in injectMembers, which calls get() once per field on each run. The EmailOtp injector uses
 * the same four providers in the same setter order; only the view model type and the target
 * activity differ.
 */
package com.quanoto.medikaynak.view.sign.up;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.sign.up.CreateContentTagsActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class CreateContentTagsActivity_MembersInjector implements MembersInjector<CreateContentTagsActivity> {
  private final Provider<CreateContentTagsActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Typed as a Variable wrapping UserEntity, so the activity receives the wrapper and not a single
   * user value.
   */
  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public CreateContentTagsActivity_MembersInjector(
      Provider<CreateContentTagsActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the public constructor; it returns the MembersInjector
   * interface type, so callers need not name this class.
   */
  public static MembersInjector<CreateContentTagsActivity> create(
      Provider<CreateContentTagsActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new CreateContentTagsActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateContentTagsActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  public static void injectActiveUser(CreateContentTagsActivity instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  /**
   * No null check; the repository passed in is stored as is and overwrites any earlier value.
   */
  public static void injectPreferenceRepository(CreateContentTagsActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
