/*
 * Fills the dependency fields of a ChangeContactInfoActivity from three javax.inject Providers
 * that are captured when the injector is built. Nothing is resolved until injectMembers runs. It
 * then calls get() once on each provider. The view model and fragment injector go to the
 * base-activity injector, and the podcast player manager goes through the static setter here.
 */
package com.quanoto.medikaynak.view.setting;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.vm.setting.ChangeContactInfoActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class ChangeContactInfoActivity_MembersInjector implements MembersInjector<ChangeContactInfoActivity> {
  /**
   * Read only inside injectMembers, one get() per injection, so each activity receives whatever
   * the binding yields at that moment.
   */
  private final Provider<ChangeContactInfoActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Stores the providers without calling them and without null checks, so a null provider only
   * surfaces later as a failure in injectMembers.
   */
  public ChangeContactInfoActivity_MembersInjector(
      Provider<ChangeContactInfoActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  public static MembersInjector<ChangeContactInfoActivity> create(
      Provider<ChangeContactInfoActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    // Same as the constructor; this is the static entry point for building an injector from
    // providers.
    return new ChangeContactInfoActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(ChangeContactInfoActivity instance) {
    // Base-class fields are set first and the activity's own field last; if any get() throws,
    // fields assigned by earlier steps stay set.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  public static void injectPodcastPlayerManager(ChangeContactInfoActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    // A plain field write, so the activity's field must stay non-private and visible to this
    // package; a null argument is stored as is.
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
