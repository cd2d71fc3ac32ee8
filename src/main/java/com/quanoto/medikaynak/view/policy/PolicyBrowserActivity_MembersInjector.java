/*
 * Fills the dependency fields of a PolicyBrowserActivity from three providers. On each call to
 * injectMembers, the view model and support fragment injector are set through
 * AbstractActivity_MembersInjector. Then the podcast player manager is written by the static
 * method of this class.
 */
package com.quanoto.medikaynak.view.policy;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.vm.policy.PolicyBrowserActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class PolicyBrowserActivity_MembersInjector implements MembersInjector<PolicyBrowserActivity> {
  private final Provider<PolicyBrowserActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  public PolicyBrowserActivity_MembersInjector(
      Provider<PolicyBrowserActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  /**
   * Static factory that only forwards its three providers to the constructor.
   */
  public static MembersInjector<PolicyBrowserActivity> create(
      Provider<PolicyBrowserActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new PolicyBrowserActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, podcastPlayerManagerProvider);
  }

  /**
   * Providers are asked only here, not at construction, so a binding that fails shows up at
   * injection time. A null result is stored unchecked.
   */
  @Override
  public void injectMembers(PolicyBrowserActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  /**
   * Direct field write; podcastPlayerManager must stay non-private and in this package for this to
   * compile.
   */
  public static void injectPodcastPlayerManager(PolicyBrowserActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
