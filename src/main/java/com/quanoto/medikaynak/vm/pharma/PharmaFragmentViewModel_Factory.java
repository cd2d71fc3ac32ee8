/*
 * Builds PharmaFragmentViewModel objects for Dagger's Factory interface from four providers: a
 * context, a network manager, a preference repository and a view. The constructor and create only
 * store the providers, and nothing is resolved until get() runs. get() passes the providers to
 * provideInstance, which asks each one for its value and builds the view model.
 * newPharmaFragmentViewModel skips providers entirely, for callers that already hold the four
 * instances.
 */
package com.quanoto.medikaynak.vm.pharma;

import android.content.Context;

import com.quanoto.medikaynak.common.manager.NetworkManager;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.view.pharma.PharmaFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmaFragmentViewModel_Factory implements Factory<PharmaFragmentViewModel> {
  /**
   * Providers are kept rather than their values, so each get() call reads them afresh; the fields
   * are final and set once in the constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<PharmaFragmentView> viewProvider;

  public PharmaFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PharmaFragmentView> viewProvider) {
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PharmaFragmentViewModel get() {
    return provideInstance(contextProvider, networkManagerProvider, preferenceRepositoryProvider, viewProvider);
  }

  public static PharmaFragmentViewModel provideInstance(
      Provider<Context> contextProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PharmaFragmentView> viewProvider) {
    // Java evaluates arguments left to right, so the providers are asked in this order: context,
    // network manager, preference repository, view. A null provider throws NullPointerException
    // here, not in the constructor.
    return new PharmaFragmentViewModel(contextProvider.get(), networkManagerProvider.get(), preferenceRepositoryProvider.get(), viewProvider.get());
  }

  public static PharmaFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PharmaFragmentView> viewProvider) {
    return new PharmaFragmentViewModel_Factory(contextProvider, networkManagerProvider, preferenceRepositoryProvider, viewProvider);
  }

  public static PharmaFragmentViewModel newPharmaFragmentViewModel(Context context,
      NetworkManager networkManager, PreferenceRepository preferenceRepository,
      PharmaFragmentView view) {
    return new PharmaFragmentViewModel(context, networkManager, preferenceRepository, view);
  }
}
