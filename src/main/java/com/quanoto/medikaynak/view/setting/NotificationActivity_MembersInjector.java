/*
 * Gives a NotificationActivity its view model, fragment injector and podcast player manager. The
 * providers for them are kept as final fields, so one injector can serve many activities.
 * injectMembers resolves each provider afresh on every call and assigns the results, base-class
 * fields first.
 */
package com.quanoto.medikaynak.view.setting;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.vm.setting.NotificationActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<NotificationActivityViewModel> viewModelProvider;

  /**
   * The base activity stores this DispatchingAndroidInjector for its Fragment children; the
   * provider is called once per injection.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Stores the three providers unchanged. A null provider is not rejected here, and its get() call
   * later fails.
   */
  public NotificationActivity_MembersInjector(
      Provider<NotificationActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<NotificationActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new NotificationActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // The view model and fragment injector are set before the player manager. A throwing provider
    // leaves the fields that follow it unassigned.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  public static void injectPodcastPlayerManager(NotificationActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    // Plain assignment, null allowed, requiring a non-private field on the activity.
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
