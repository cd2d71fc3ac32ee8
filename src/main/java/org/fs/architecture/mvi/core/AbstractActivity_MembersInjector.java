/*
 * Fills the two injected fields of an AbstractActivity for Dagger. injectMembers takes one view
 * model and one fragment-dispatching injector from its providers and writes them straight into the
 * activity's viewModel and supportFragmentInjector fields. The static inject methods set one field
 * each from a value that is already built, and create wraps the providers in a new injector.
 */
package org.fs.architecture.mvi.core;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;

/**
 * Silences unchecked and raw-type warnings raised by the generic provider and instance types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractActivity_MembersInjector<T extends Model<?>, VM extends ViewModel<T>> implements MembersInjector<AbstractActivity<T, VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AbstractActivity_MembersInjector(Provider<VM> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> MembersInjector<AbstractActivity<T, VM>> create(
      Provider<VM> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AbstractActivity_MembersInjector<T, VM>(viewModelProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractActivity<T, VM> instance) {
    // The view model is assigned before the fragment injector. Every call fetches fresh values
    // from the providers and overwrites whatever the fields held.
    injectViewModel(instance, viewModelProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> void injectViewModel(
      AbstractActivity<T, VM> instance, VM viewModel) {
    // Writing the field directly only compiles because the field is not private and this class
    // shares the activity's package.
    instance.viewModel = viewModel;
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> void injectSupportFragmentInjector(
      AbstractActivity<T, VM> instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
