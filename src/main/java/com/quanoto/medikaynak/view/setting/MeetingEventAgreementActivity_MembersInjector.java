/*
 * Supplies a MeetingEventAgreementActivity with its view model, fragment injector and podcast
 * player manager. Three Providers are saved at construction and only resolved when injectMembers
 * is called. The first two values pass through the shared base-activity injector. The third is set
 * by this class's own static setter.
 */
package com.quanoto.medikaynak.view.setting;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.vm.setting.MeetingEventAgreementActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class MeetingEventAgreementActivity_MembersInjector implements MembersInjector<MeetingEventAgreementActivity> {
  /**
   * Typed to this activity's view model; the base injector receives it through injectViewModel.
   */
  private final Provider<MeetingEventAgreementActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Captures providers only, so calling it has no side effects; no argument is checked for null.
   */
  public MeetingEventAgreementActivity_MembersInjector(
      Provider<MeetingEventAgreementActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  public static MembersInjector<MeetingEventAgreementActivity> create(
      Provider<MeetingEventAgreementActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    // A static factory that simply delegates to the constructor with the same argument order.
    return new MeetingEventAgreementActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(MeetingEventAgreementActivity instance) {
    // Each get() happens here, once per call, so injecting two activities calls every provider
    // twice.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  public static void injectPodcastPlayerManager(MeetingEventAgreementActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    // Direct write into the activity's field, which has to stay visible to this package. No null
    // check is made.
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
