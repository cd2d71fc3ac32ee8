/*
 * Creates UserNoteDetailActivityViewModel objects from a Provider of NoteRepository and a Provider
 * of UserNoteDetailActivityView. get and the static provideInstance resolve both Providers and
 * hand the results to the constructor, repository first. create wraps the two Providers in a new
 * factory, and newUserNoteDetailActivityViewModel builds from resolved values.
 */
package com.quanoto.medikaynak.vm.detail.digipath;

import com.quanoto.medikaynak.common.repo.NoteRepository;
import com.quanoto.medikaynak.view.detail.digipath.UserNoteDetailActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNoteDetailActivityViewModel_Factory
    implements Factory<UserNoteDetailActivityViewModel> {
  /**
   * Asked once per get call, so whether the repository is shared depends on what this Provider
   * returns.
   */
  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<UserNoteDetailActivityView> viewProvider;

  public UserNoteDetailActivityViewModel_Factory(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<UserNoteDetailActivityView> viewProvider) {
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserNoteDetailActivityViewModel get() {
    return provideInstance(noteRepositoryProvider, viewProvider);
  }

  public static UserNoteDetailActivityViewModel provideInstance(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<UserNoteDetailActivityView> viewProvider) {
    // Left-to-right argument evaluation fetches the repository before the view. The result is
    // never stored, so each call yields a fresh view model.
    return new UserNoteDetailActivityViewModel(noteRepositoryProvider.get(), viewProvider.get());
  }

  public static UserNoteDetailActivityViewModel_Factory create(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<UserNoteDetailActivityView> viewProvider) {
    return new UserNoteDetailActivityViewModel_Factory(noteRepositoryProvider, viewProvider);
  }

  /**
   * Lets code that already holds both dependencies construct without Provider lookups.
   */
  public static UserNoteDetailActivityViewModel newUserNoteDetailActivityViewModel(
      NoteRepository noteRepository,
      UserNoteDetailActivityView view) {
    return new UserNoteDetailActivityViewModel(noteRepository, view);
  }
}
