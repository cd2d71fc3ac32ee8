/*
 * Fills a SplashActivity's single injected field through Dagger's MembersInjector interface,
 * taking a PreferenceRepository from the stored provider each time injectMembers runs. Unlike the
 * MainActivity and ContentFragment injectors, it sets no base-class members.
 */
package com.quanoto.medikaynak.view;

import com.quanoto.medikaynak.common.repo.PreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new SplashActivity_MembersInjector(preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  public static void injectPreferenceRepository(
      SplashActivity instance, PreferenceRepository preferenceRepository) {
    // Writes directly into the field, so preferenceRepository must be non-private and reachable
    // from this package.
    instance.preferenceRepository = preferenceRepository;
  }
}
