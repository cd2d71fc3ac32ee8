/*
 * Sets the view model and the fragment-dispatching injector on an
 * AbstractBottomSheetDialogFragment for Dagger. The injector stores two providers. When
 * injectMembers runs, it reads one value from each provider and assigns it to the matching field
 * on the sheet. The static inject methods allow either field to be set by hand, and create builds
 * an injector from the two providers.
 */
package org.fs.architecture.mvi.core;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;

/**
 * Suppresses unchecked and raw-type warnings caused by the type parameters T and VM.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractBottomSheetDialogFragment_MembersInjector<T extends Model<?>, VM extends ViewModel<T>> implements MembersInjector<AbstractBottomSheetDialogFragment<T, VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AbstractBottomSheetDialogFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> MembersInjector<AbstractBottomSheetDialogFragment<T, VM>> create(
      Provider<VM> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AbstractBottomSheetDialogFragment_MembersInjector<T, VM>(viewModelProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractBottomSheetDialogFragment<T, VM> instance) {
    // Fields are filled in a fixed order: the view model first, then the fragment injector.
    // Calling this again replaces both values with new ones from the providers.
    injectViewModel(instance, viewModelProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> void injectViewModel(
      AbstractBottomSheetDialogFragment<T, VM> instance, VM viewModel) {
    // A plain assignment with no null check, so a null view model from the provider is stored as
    // is.
    instance.viewModel = viewModel;
  }

  public static <T extends Model<?>, VM extends ViewModel<T>> void injectSupportFragmentInjector(
      AbstractBottomSheetDialogFragment<T, VM> instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
