/*
 * Builds UserNoteActivityViewModel objects from two Providers, one for NoteRepository and one for
 * UserNoteActivityView. get and the static provideInstance resolve both and pass them to the
 * constructor in that order. create stores the two Providers in a new factory, and
 * newUserNoteActivityViewModel takes both values already resolved.
 */
package com.quanoto.medikaynak.vm.detail.digipath;

import com.quanoto.medikaynak.common.repo.NoteRepository;
import com.quanoto.medikaynak.view.detail.digipath.UserNoteActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNoteActivityViewModel_Factory
    implements Factory<UserNoteActivityViewModel> {
  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<UserNoteActivityView> viewProvider;

  public UserNoteActivityViewModel_Factory(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<UserNoteActivityView> viewProvider) {
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserNoteActivityViewModel get() {
    return provideInstance(noteRepositoryProvider, viewProvider);
  }

  public static UserNoteActivityViewModel provideInstance(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<UserNoteActivityView> viewProvider) {
    // Java evaluates arguments left to right, so the repository is requested before the view on
    // every call.
    return new UserNoteActivityViewModel(noteRepositoryProvider.get(), viewProvider.get());
  }

  public static UserNoteActivityViewModel_Factory create(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<UserNoteActivityView> viewProvider) {
    return new UserNoteActivityViewModel_Factory(noteRepositoryProvider, viewProvider);
  }

  /**
   * The parameter order matches the constructor: repository first, view second.
   */
  public static UserNoteActivityViewModel newUserNoteActivityViewModel(
      NoteRepository noteRepository,
      UserNoteActivityView view) {
    return new UserNoteActivityViewModel(noteRepository, view);
  }
}
