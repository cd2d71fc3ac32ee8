/*
 * Injects an ExploreSliderFragment, which has no fields of its own to fill. injectMembers
 * therefore only resolves the view model and child-fragment injector and hands them to
 * AbstractFragment_MembersInjector.
 */
package com.quanoto.medikaynak.view.explore;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.vm.explore.ExploreSliderFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractFragment_MembersInjector;

public final class ExploreSliderFragment_MembersInjector implements MembersInjector<ExploreSliderFragment> {
  private final Provider<ExploreSliderFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Stores the two providers without resolving them.
   */
  public ExploreSliderFragment_MembersInjector(
      Provider<ExploreSliderFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<ExploreSliderFragment> create(
      Provider<ExploreSliderFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ExploreSliderFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ExploreSliderFragment instance) {
    // Both values are fetched only when injection runs, once per call, with the view model set
    // before the fragment injector.
    AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
