/*
 * Assembles UserDocumentActivityViewModel objects for dependency injection from a document
 * repository and the user-document view. The constructor just stores the two providers; get()
 * defers to the static provideInstance, which resolves them and calls the view model constructor.
 * create() builds the factory itself, and newUserDocumentActivityViewModel takes resolved objects
 * rather than providers.
 */
package com.quanoto.medikaynak.vm.user;

import com.quanoto.medikaynak.common.repo.DocumentRepository;
import com.quanoto.medikaynak.view.user.UserDocumentActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDocumentActivityViewModel_Factory implements Factory<UserDocumentActivityViewModel> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<UserDocumentActivityView> viewProvider;

  public UserDocumentActivityViewModel_Factory(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserDocumentActivityView> viewProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserDocumentActivityViewModel get() {
    return provideInstance(documentRepositoryProvider, viewProvider);
  }

  public static UserDocumentActivityViewModel provideInstance(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserDocumentActivityView> viewProvider) {
    // Resolution order is repository then view, and each provider is read exactly once per call.
    return new UserDocumentActivityViewModel(documentRepositoryProvider.get(), viewProvider.get());
  }

  public static UserDocumentActivityViewModel_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserDocumentActivityView> viewProvider) {
    return new UserDocumentActivityViewModel_Factory(documentRepositoryProvider, viewProvider);
  }

  public static UserDocumentActivityViewModel newUserDocumentActivityViewModel(
      DocumentRepository documentRepository, UserDocumentActivityView view) {
    return new UserDocumentActivityViewModel(documentRepository, view);
  }
}
