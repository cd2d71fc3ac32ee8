/*
 * Injects a PodcastPlayerFragment from five providers, taking one value from each when
 * injectMembers runs. The view model and fragment injector are given to
 * AbstractFragment_MembersInjector's static helpers. The active user, the active podcast holder
 * and the podcast player manager are written straight into the fragment's fields. The user and the
 * podcast both arrive as Variable holders rather than plain entities, and this class never reads
 * or sets what they contain.
 */
package com.quanoto.medikaynak.view.medipod;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.model.entity.PodcastEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.medipod.PodcastPlayerFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;
import org.fs.rx.extensions.common.Variable;

/**
 * Takes no Context provider, so the fragment gets no application context from this injector; its
 * members are exactly the five that the constructor lists.
 */
public final class PodcastPlayerFragment_MembersInjector implements MembersInjector<PodcastPlayerFragment> {
  private final Provider<PodcastPlayerFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<Variable<PodcastEntity>> activePodcastProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  public PodcastPlayerFragment_MembersInjector(
      Provider<PodcastPlayerFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<PodcastEntity>> activePodcastProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.activePodcastProvider = activePodcastProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  /**
   * Uses the same parameter order as the constructor, with the podcast holder provider fourth; it
   * only calls new and checks nothing.
   */
  public static MembersInjector<PodcastPlayerFragment> create(
      Provider<PodcastPlayerFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<PodcastEntity>> activePodcastProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new PodcastPlayerFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, activePodcastProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(PodcastPlayerFragment instance) {
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    // The active podcast is set after the active user; neither setter depends on the other, so
    // swapping these two lines changes nothing visible in this class.
    injectActivePodcast(instance, activePodcastProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  public static void injectActiveUser(PodcastPlayerFragment instance,
      Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectActivePodcast(PodcastPlayerFragment instance,
      Variable<PodcastEntity> activePodcast) {
    // Stores the Variable holder itself, not its current value, so the field keeps pointing at the
    // same holder even when that holder's content changes.
    instance.activePodcast = activePodcast;
  }

  public static void injectPodcastPlayerManager(PodcastPlayerFragment instance,
      PodcastPlayerManager podcastPlayerManager) {
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
