/*
 * Fills an UpdatePersonalInfoActivity with its view model, support fragment injector, active-user
 * Variable, preference repository and podcast player manager. The constructor and create keep only
 * providers. injectMembers calls get() on each provider in declaration order and hands each result
 * to a setter: the first two setters are the shared base-activity helpers, and the other three are
 * the static setters declared here. Those setters write the activity's fields directly and do no
 * checking, so whatever a provider returns, null included, ends up on the activity.
 */
package com.quanoto.medikaynak.view.sign.in;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.sign.in.UpdatePersonalInfoActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class UpdatePersonalInfoActivity_MembersInjector implements MembersInjector<UpdatePersonalInfoActivity> {
  private final Provider<UpdatePersonalInfoActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Among these injectors, only this one takes a podcast player manager; its type comes from the
   * common manager package, not the sign-in package.
   */
  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  public UpdatePersonalInfoActivity_MembersInjector(
      Provider<UpdatePersonalInfoActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  public static MembersInjector<UpdatePersonalInfoActivity> create(
      Provider<UpdatePersonalInfoActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new UpdatePersonalInfoActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, preferenceRepositoryProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(UpdatePersonalInfoActivity instance) {
    // Works on an activity that already exists; nothing is created here except the values the
    // providers return.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    // Set last, so if any earlier get() throws, this field is never set.
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  public static void injectActiveUser(UpdatePersonalInfoActivity instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectPreferenceRepository(UpdatePersonalInfoActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Replaces whatever manager the field held; calling this alone leaves the other four fields
   * untouched.
   */
  public static void injectPodcastPlayerManager(UpdatePersonalInfoActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
