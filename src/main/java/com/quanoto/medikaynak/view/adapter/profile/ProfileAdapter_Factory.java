/*
 * Builds ProfileAdapter instances for Dagger from four providers: an ObservableList of
 * ProfileEntity, a Variable holding a UserEntity, a Variable holding a List of TagEntity, and a
 * Context. The factory stores the providers and reads all four only when get() runs, then passes
 * them to the adapter constructor in that fixed order. create() wraps the providers, while
 * newProfileAdapter() builds from values the caller already holds.
 */
package com.quanoto.medikaynak.view.adapter.profile;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.ProfileEntity;
import com.quanoto.medikaynak.model.entity.TagEntity;
import com.quanoto.medikaynak.model.entity.UserEntity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class ProfileAdapter_Factory implements Factory<ProfileAdapter> {
  private final Provider<ObservableList<ProfileEntity>> dataSetProvider;

  /**
   * Yields the Variable itself rather than a UserEntity, so the adapter gets the holder, not a
   * single user value read here.
   */
  private final Provider<Variable<UserEntity>> activeUserProvider;

  /**
   * Like the user provider, this yields a Variable wrapping the tag list instead of the list
   * alone.
   */
  private final Provider<Variable<List<TagEntity>>> tagsProvider;

  private final Provider<Context> contextProvider;

  public ProfileAdapter_Factory(Provider<ObservableList<ProfileEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<List<TagEntity>>> tagsProvider, Provider<Context> contextProvider) {
    this.dataSetProvider = dataSetProvider;
    this.activeUserProvider = activeUserProvider;
    this.tagsProvider = tagsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileAdapter get() {
    // Forwards all four providers to the static path, so each call constructs a new adapter.
    return provideInstance(dataSetProvider, activeUserProvider, tagsProvider, contextProvider);
  }

  public static ProfileAdapter provideInstance(
      Provider<ObservableList<ProfileEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<List<TagEntity>>> tagsProvider, Provider<Context> contextProvider) {
    // Arguments resolve left to right: data set, active user, tags, then Context. If any provider
    // throws, the later ones are never read and no adapter is built. All four types differ, so a
    // reordered argument list fails to compile instead of miswiring.
    return new ProfileAdapter(dataSetProvider.get(), activeUserProvider.get(), tagsProvider.get(), contextProvider.get());
  }

  public static ProfileAdapter_Factory create(
      Provider<ObservableList<ProfileEntity>> dataSetProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<Variable<List<TagEntity>>> tagsProvider, Provider<Context> contextProvider) {
    return new ProfileAdapter_Factory(dataSetProvider, activeUserProvider, tagsProvider, contextProvider);
  }

  public static ProfileAdapter newProfileAdapter(ObservableList<ProfileEntity> dataSet,
      Variable<UserEntity> activeUser, Variable<List<TagEntity>> tags, Context context) {
    // Takes the four values in the same order as the constructor, for use without providers.
    return new ProfileAdapter(dataSet, activeUser, tags, context);
  }
}
