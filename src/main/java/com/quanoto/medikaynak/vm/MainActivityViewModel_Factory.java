/*
 * Builds MainActivityViewModel instances for Dagger from three providers: the activity view, a
 * ResolveRepository and a ConfigRepository. get() passes the stored providers to provideInstance,
 * which resolves all three and calls the constructor, so each get() returns a new view model.
 * create builds the factory and newMainActivityViewModel builds the view model directly; both are
 * static shortcuts.
 */
package com.quanoto.medikaynak.vm;

import com.quanoto.medikaynak.common.repo.ConfigRepository;
import com.quanoto.medikaynak.common.repo.ResolveRepository;
import com.quanoto.medikaynak.view.MainActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<MainActivityView> viewProvider;

  private final Provider<ResolveRepository> resolveRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MainActivityViewModel_Factory(Provider<MainActivityView> viewProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.resolveRepositoryProvider = resolveRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    return provideInstance(viewProvider, resolveRepositoryProvider, configRepositoryProvider);
  }

  public static MainActivityViewModel provideInstance(Provider<MainActivityView> viewProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // Arguments must stay in the constructor's order: view, resolve repository, config repository.
    // The three have distinct types, so a swap fails to compile instead of passing the wrong
    // object.
    return new MainActivityViewModel(viewProvider.get(), resolveRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<MainActivityView> viewProvider,
      Provider<ResolveRepository> resolveRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MainActivityViewModel_Factory(viewProvider, resolveRepositoryProvider, configRepositoryProvider);
  }

  /**
   * Uses no providers. The caller supplies already-built dependencies in the same order as the
   * constructor.
   */
  public static MainActivityViewModel newMainActivityViewModel(MainActivityView view,
      ResolveRepository resolveRepository, ConfigRepository configRepository) {
    return new MainActivityViewModel(view, resolveRepository, configRepository);
  }
}
