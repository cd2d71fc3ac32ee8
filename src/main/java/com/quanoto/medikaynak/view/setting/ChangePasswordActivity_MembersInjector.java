/*
 * Injects a ChangePasswordActivity with four dependencies held as Providers. At injection time
 * each provider is resolved once and in sequence. The view model and fragment injector are set by
 * the base-activity injector. After that, the preference repository and podcast player manager are
 * assigned straight to the activity's fields by the two static setters.
 */
package com.quanoto.medikaynak.view.setting;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.vm.setting.ChangePasswordActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Of the four fields in this injector, only this one is absent from the contact-info and
   * notification injectors in this package.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Keeps the four providers without resolving any of them; building an injector therefore has no
   * effect on the dependency graph.
   */
  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new ChangePasswordActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, preferenceRepositoryProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // The base-class step runs before the repository and player manager are assigned. If a
    // provider throws, injection ends part-way, with earlier fields already written.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  public static void injectPreferenceRepository(ChangePasswordActivity instance,
      PreferenceRepository preferenceRepository) {
    // Writes the repository reference unchanged, so null is stored if the provider returns null.
    // The field must not be private.
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectPodcastPlayerManager(ChangePasswordActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    // Same direct assignment for the podcast player manager, also usable outside injectMembers.
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
