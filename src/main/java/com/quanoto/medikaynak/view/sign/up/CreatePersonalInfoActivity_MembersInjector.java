/*
 * Fills a CreatePersonalInfoActivity with five dependencies: view model, support fragment
 * injector, active-user Variable, preference repository and data sender. injectMembers takes one
 * value from each stored provider and passes it to a setter. The first two setters are the
 * base-activity helpers, and the last three are the static setters declared below, which assign
 * the activity's fields directly. The SignIn injector has the same providers in the same order;
 * only the view model type and the target activity differ.
 */
package com.quanoto.medikaynak.view.sign.up;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.repo.PreferenceRepository;
import com.quanoto.medikaynak.model.entity.UserEntity;
import com.quanoto.medikaynak.vm.sign.up.CreatePersonalInfoActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;
import org.fs.rx.extensions.common.Variable;

public final class CreatePersonalInfoActivity_MembersInjector implements MembersInjector<CreatePersonalInfoActivity> {
  private final Provider<CreatePersonalInfoActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Variable<UserEntity>> activeUserProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<DataSender> dataSenderProvider;

  /**
   * Keeps the providers unresolved; no get() happens here, so building the injector never depends
   * on a dependency being available yet.
   */
  public CreatePersonalInfoActivity_MembersInjector(
      Provider<CreatePersonalInfoActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DataSender> dataSenderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.activeUserProvider = activeUserProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  public static MembersInjector<CreatePersonalInfoActivity> create(
      Provider<CreatePersonalInfoActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Variable<UserEntity>> activeUserProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<DataSender> dataSenderProvider) {
    return new CreatePersonalInfoActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, activeUserProvider, preferenceRepositoryProvider, dataSenderProvider);
  }

  @Override
  public void injectMembers(CreatePersonalInfoActivity instance) {
    // Each get() runs at this point, not at construction. If one throws, the earlier fields are
    // already written and the fields after it stay unset.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectActiveUser(instance, activeUserProvider.get());
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
  }

  public static void injectActiveUser(CreatePersonalInfoActivity instance, Variable<UserEntity> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectPreferenceRepository(CreatePersonalInfoActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * Writes the field directly with no checking, so it also works outside injectMembers to swap in
   * a different DataSender.
   */
  public static void injectDataSender(CreatePersonalInfoActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }
}
