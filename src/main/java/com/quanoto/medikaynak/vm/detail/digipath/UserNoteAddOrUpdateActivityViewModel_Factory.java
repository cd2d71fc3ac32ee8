/*
 * Supplies UserNoteAddOrUpdateActivityViewModel instances built from a NoteRepository and a
 * UserNoteAddOrUpdateActivityView, each taken from its own Provider. get delegates to the static
 * provideInstance, which resolves both and calls the constructor. create assembles a factory from
 * the two Providers, and the final static method constructs from values the caller already holds.
 */
package com.quanoto.medikaynak.vm.detail.digipath;

import com.quanoto.medikaynak.common.repo.NoteRepository;
import com.quanoto.medikaynak.view.detail.digipath.UserNoteAddOrUpdateActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNoteAddOrUpdateActivityViewModel_Factory
    implements Factory<UserNoteAddOrUpdateActivityViewModel> {
  /**
   * Both provider fields are final and set only in the constructor, so get always reads the same
   * pair.
   */
  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<UserNoteAddOrUpdateActivityView> viewProvider;

  public UserNoteAddOrUpdateActivityViewModel_Factory(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<UserNoteAddOrUpdateActivityView> viewProvider) {
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserNoteAddOrUpdateActivityViewModel get() {
    return provideInstance(noteRepositoryProvider, viewProvider);
  }

  public static UserNoteAddOrUpdateActivityViewModel provideInstance(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<UserNoteAddOrUpdateActivityView> viewProvider) {
    // Calls the repository Provider before the view Provider, and each get call builds a new view
    // model.
    return new UserNoteAddOrUpdateActivityViewModel(noteRepositoryProvider.get(), viewProvider.get());
  }

  public static UserNoteAddOrUpdateActivityViewModel_Factory create(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<UserNoteAddOrUpdateActivityView> viewProvider) {
    return new UserNoteAddOrUpdateActivityViewModel_Factory(noteRepositoryProvider, viewProvider);
  }

  /**
   * Bypasses the Providers entirely, so the caller decides which repository and view instances are
   * shared.
   */
  public static UserNoteAddOrUpdateActivityViewModel newUserNoteAddOrUpdateActivityViewModel(
      NoteRepository noteRepository,
      UserNoteAddOrUpdateActivityView view) {
    return new UserNoteAddOrUpdateActivityViewModel(noteRepository, view);
  }
}
