/*
 * Fills the dependency fields of a PickableFragment from four providers held since construction.
 * The view model and support fragment injector go through
 * AbstractBottomSheetDialogFragment_MembersInjector first. Then the data set and the adapter are
 * written by the static methods here. Values are fetched only when injectMembers runs, never when
 * the injector is created.
 */
package com.quanoto.medikaynak.view.pickable;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.Pickable;
import com.quanoto.medikaynak.view.adapter.pickable.PickableAdapter;
import com.quanoto.medikaynak.vm.pickable.PickableFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment_MembersInjector;
import org.fs.architecture.mvi.util.ObservableList;

public final class PickableFragment_MembersInjector implements MembersInjector<PickableFragment> {
  private final Provider<PickableFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ObservableList<Pickable>> dataSetProvider;

  private final Provider<PickableAdapter> pickableAdapterProvider;

  public PickableFragment_MembersInjector(
      Provider<PickableFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<Pickable>> dataSetProvider,
      Provider<PickableAdapter> pickableAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSetProvider = dataSetProvider;
    this.pickableAdapterProvider = pickableAdapterProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same four providers. Their types all
   * differ, so a misordered argument does not compile.
   */
  public static MembersInjector<PickableFragment> create(
      Provider<PickableFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ObservableList<Pickable>> dataSetProvider,
      Provider<PickableAdapter> pickableAdapterProvider) {
    return new PickableFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, dataSetProvider, pickableAdapterProvider);
  }

  /**
   * Every get call happens on each injection. An unscoped provider therefore hands a new list and
   * a new adapter to each fragment. Nothing here passes the data set to the adapter; any link
   * between them is left to the fragment.
   */
  @Override
  public void injectMembers(PickableFragment instance) {
    AbstractBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractBottomSheetDialogFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectPickableAdapter(instance, pickableAdapterProvider.get());
  }

  /**
   * Assigns the non-private field directly with no null check. Calling it again replaces the
   * previous list.
   */
  public static void injectDataSet(PickableFragment instance,
      ObservableList<Pickable> dataSet) {
    instance.dataSet = dataSet;
  }

  /**
   * Same direct write for the adapter, done after the data set when called from injectMembers.
   */
  public static void injectPickableAdapter(PickableFragment instance,
      PickableAdapter pickableAdapter) {
    instance.pickableAdapter = pickableAdapter;
  }
}
