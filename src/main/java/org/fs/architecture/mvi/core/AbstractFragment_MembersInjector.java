/*
 * Gives an AbstractFragment its view model and fragment-dispatching injector on behalf of Dagger.
 * The two providers passed to the constructor or to create are kept in final fields. injectMembers
 * reads each provider once and routes the results through the static setters. Those setters assign
 * the fragment's viewModel and supportFragmentInjector fields directly, and can also be called on
 * their own with values that are already built.
 */
package org.fs.architecture.mvi.core;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;

/**
 * Turns off unchecked and raw-type warnings for the generic types used here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractFragment_MembersInjector<T extends Model<?>, VM extends ViewModel<T>> implements MembersInjector<AbstractFragment<T, VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AbstractFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> MembersInjector<AbstractFragment<T, VM>> create(
      Provider<VM> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AbstractFragment_MembersInjector<T, VM>(viewModelProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractFragment<T, VM> instance) {
    // The view model is set before the fragment injector. Each run pulls new values from the
    // providers and overwrites earlier ones.
    injectViewModel(instance, viewModelProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> void injectViewModel(
      AbstractFragment<T, VM> instance, VM viewModel) {
    // A direct write that needs the field to be visible within this package; there is no null
    // check, so a null from the provider is stored.
    instance.viewModel = viewModel;
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> void injectSupportFragmentInjector(
      AbstractFragment<T, VM> instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
