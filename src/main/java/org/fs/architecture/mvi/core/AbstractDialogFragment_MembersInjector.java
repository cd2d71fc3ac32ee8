/*
 * Injects a view model and a fragment-dispatching injector into an AbstractDialogFragment for
 * Dagger. injectMembers draws one instance from each stored provider and hands it to a static
 * setter. Each setter does a single field assignment on the dialog. The setters are public and
 * static, so code holding a ready value can call them without a provider; create builds an
 * injector around the two providers.
 */
package org.fs.architecture.mvi.core;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;

/**
 * Hides unchecked and raw-type warnings from the generic provider and instance types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractDialogFragment_MembersInjector<T extends Model<?>, VM extends ViewModel<T>> implements MembersInjector<AbstractDialogFragment<T, VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AbstractDialogFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> MembersInjector<AbstractDialogFragment<T, VM>> create(
      Provider<VM> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AbstractDialogFragment_MembersInjector<T, VM>(viewModelProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractDialogFragment<T, VM> instance) {
    // Values are fetched from the providers at injection time, not at construction. Each injection
    // therefore gets whatever the providers return at that moment.
    injectViewModel(instance, viewModelProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> void injectViewModel(
      AbstractDialogFragment<T, VM> instance, VM viewModel) {
    instance.viewModel = viewModel;
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> void injectSupportFragmentInjector(
      AbstractDialogFragment<T, VM> instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // The dialog reads this field for fragment injection; it stays unset until this method runs.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
