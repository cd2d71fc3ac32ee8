/*
 * Builds a Variable<ThemeEntity> by handing a PreferenceRepository to StorageModule.provideTheme.
 * The repository is pulled from its Provider inside provideInstance, at each get(), not when the
 * factory is built, so each call sees whatever the provider returns at that moment. A null theme
 * fails at once in proxyProvideTheme.
 */
package com.quanoto.medikaynak.common.di.module;

import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.common.theme.ThemeEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fs.rx.extensions.common.Variable;

public final class StorageModule_ProvideThemeFactory implements Factory<Variable<ThemeEntity>> {
  private final StorageModule module;

  /**
   * Held as a Provider so that resolving the repository waits until a theme is requested.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public StorageModule_ProvideThemeFactory(StorageModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public Variable<ThemeEntity> get() {
    return provideInstance(module, preferenceRepositoryProvider);
  }

  public static Variable<ThemeEntity> provideInstance(StorageModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // The repository is resolved first, so if its provider throws, provideTheme is never reached.
    return proxyProvideTheme(module, preferenceRepositoryProvider.get());
  }

  public static StorageModule_ProvideThemeFactory create(StorageModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new StorageModule_ProvideThemeFactory(module, preferenceRepositoryProvider);
  }

  public static Variable<ThemeEntity> proxyProvideTheme(StorageModule instance, PreferenceRepository preferenceRepository) {
    return Preconditions.checkNotNull(
        instance.provideTheme(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
