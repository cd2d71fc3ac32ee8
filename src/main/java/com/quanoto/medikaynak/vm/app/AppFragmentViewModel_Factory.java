/*
 * Builds AppFragmentViewModel instances from an AppRepository and an AppFragmentView, both
 * obtained lazily through Provider objects. The constructor and create only store the two
 * providers. Each get call routes through provideInstance, which asks the repository provider
 * first and then the view provider before calling the view model constructor.
 */
package com.quanoto.medikaynak.vm.app;

import com.quanoto.medikaynak.common.repo.AppRepository;
import com.quanoto.medikaynak.view.app.AppFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFragmentViewModel_Factory implements Factory<AppFragmentViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<AppFragmentView> viewProvider;

  public AppFragmentViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<AppFragmentView> viewProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Returns a new view model on every call, because provideInstance always uses new; any sharing
   * of the repository or view depends on what the providers return.
   */
  @Override
  public AppFragmentViewModel get() {
    return provideInstance(appRepositoryProvider, viewProvider);
  }

  public static AppFragmentViewModel provideInstance(
      Provider<AppRepository> appRepositoryProvider, Provider<AppFragmentView> viewProvider) {
    return new AppFragmentViewModel(appRepositoryProvider.get(), viewProvider.get());
  }

  public static AppFragmentViewModel_Factory create(
      Provider<AppRepository> appRepositoryProvider, Provider<AppFragmentView> viewProvider) {
    return new AppFragmentViewModel_Factory(appRepositoryProvider, viewProvider);
  }

  public static AppFragmentViewModel newAppFragmentViewModel(AppRepository appRepository,
      AppFragmentView view) {
    return new AppFragmentViewModel(appRepository, view);
  }
}
