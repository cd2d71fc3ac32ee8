/*
 * Makes SettingActivityViewModel objects from an Android Context and a settings view, both kept as
 * providers. get resolves them through provideInstance on every call. create wraps the providers,
 * and newSettingActivityViewModel takes the two objects directly.
 */
package com.quanoto.medikaynak.vm.setting;

import android.content.Context;

import com.quanoto.medikaynak.view.setting.SettingActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingActivityViewModel_Factory implements Factory<SettingActivityViewModel> {
  /**
   * Supplies the Android Context, and which context it returns is decided by the provider's own
   * binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingActivityView> viewProvider;

  public SettingActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<SettingActivityView> viewProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingActivityViewModel get() {
    return provideInstance(contextProvider, viewProvider);
  }

  public static SettingActivityViewModel provideInstance(Provider<Context> contextProvider,
      Provider<SettingActivityView> viewProvider) {
    // The Context is resolved first and then the view, and a new view model is returned each time.
    return new SettingActivityViewModel(contextProvider.get(), viewProvider.get());
  }

  public static SettingActivityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SettingActivityView> viewProvider) {
    return new SettingActivityViewModel_Factory(contextProvider, viewProvider);
  }

  public static SettingActivityViewModel newSettingActivityViewModel(Context context,
      SettingActivityView view) {
    return new SettingActivityViewModel(context, view);
  }
}
