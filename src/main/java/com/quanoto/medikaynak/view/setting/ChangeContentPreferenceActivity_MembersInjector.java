/*
 * Populates a ChangeContentPreferenceActivity with five dependencies. Two of them are its view
 * model and fragment injector, which belong to the base activity and are set through
 * AbstractActivity_MembersInjector. The other three are written straight onto the activity:
 * Variable holders for the active tag list and the active user, and the podcast player manager.
 * The constructor and create only capture Providers, and injectMembers is the one place that calls
 * them, one get() each, in a fixed order. Each static setter can also be called on its own to set
 * a single field.
 */
package com.quanoto.medikaynak.view.setting;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.manager.PodcastPlayerManager;
import com.quanoto.medikaynak.model.entity.TagEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.setting.ChangeContentPreferenceActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class ChangeContentPreferenceActivity_MembersInjector implements MembersInjector<ChangeContentPreferenceActivity> {
  private final Provider<ChangeContentPreferenceActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Yields a Variable wrapper rather than a bare List, and the activity field receives exactly the
   * object get() returns.
   */
  private final Provider<Variable<List<TagEntity>>> activeTagsProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<PodcastPlayerManager> podcastPlayerManagerProvider;

  /**
   * Arguments are positional and must line up with the fields. The two Variable providers have
   * different generic types, so swapping them fails to compile.
   */
  public ChangeContentPreferenceActivity_MembersInjector(
      Provider<ChangeContentPreferenceActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<List<TagEntity>>> activeTagsProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeTagsProvider = activeTagsProvider;
    this.activeUserProvider = activeUserProvider;
    this.podcastPlayerManagerProvider = podcastPlayerManagerProvider;
  }

  public static MembersInjector<ChangeContentPreferenceActivity> create(
      Provider<ChangeContentPreferenceActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<List<TagEntity>>> activeTagsProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PodcastPlayerManager> podcastPlayerManagerProvider) {
    return new ChangeContentPreferenceActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeTagsProvider, activeUserProvider, podcastPlayerManagerProvider);
  }

  @Override
  public void injectMembers(ChangeContentPreferenceActivity instance) {
    // Order is view model, fragment injector, tags, user, then player. A get() that throws stops
    // the sequence, so later fields stay unset while earlier ones keep their values.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveTags(instance, activeTagsProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectPodcastPlayerManager(instance, podcastPlayerManagerProvider.get());
  }

  public static void injectActiveTags(ChangeContentPreferenceActivity instance,
      Variable<List<TagEntity>> activeTags) {
    // Assigns the Variable reference as given, null included; the target field must be reachable
    // from this package.
    instance.activeTags = activeTags;
  }

  public static void injectActiveUser(ChangeContentPreferenceActivity instance,
      Variable<UserEntity> activeUser) {
    // Follows the same pattern as injectActiveTags, for the active user holder.
    instance.activeUser = activeUser;
  }

  public static void injectPodcastPlayerManager(ChangeContentPreferenceActivity instance,
      PodcastPlayerManager podcastPlayerManager) {
    // Same direct field write as the other setters; it is kept separate so callers can set only
    // the player manager.
    instance.podcastPlayerManager = podcastPlayerManager;
  }
}
