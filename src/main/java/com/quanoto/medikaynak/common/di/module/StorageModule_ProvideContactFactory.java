/*
 * Supplies a Variable<String> from StorageModule.provideContact as a Factory. All entry points
 * reach that one module call, whose result is null-checked.
 */
package com.quanoto.medikaynak.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.fs.rx.extensions.common.Variable;

public final class StorageModule_ProvideContactFactory implements Factory<Variable<String>> {
  private final StorageModule module;

  public StorageModule_ProvideContactFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public Variable<String> get() {
    // No value is kept between calls; the module decides whether the same Variable comes back.
    return provideInstance(module);
  }

  public static Variable<String> provideInstance(StorageModule module) {
    return proxyProvideContact(module);
  }

  public static StorageModule_ProvideContactFactory create(StorageModule module) {
    return new StorageModule_ProvideContactFactory(module);
  }

  public static Variable<String> proxyProvideContact(StorageModule instance) {
    // A null from provideContact ends as NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideContact(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
