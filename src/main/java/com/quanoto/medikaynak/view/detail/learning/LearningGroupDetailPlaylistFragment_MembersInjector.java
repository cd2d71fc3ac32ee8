/*
 * Fills the dependency fields of a LearningGroupDetailPlaylistFragment as a Dagger
 * MembersInjector. Its shape matches the info fragment's injector, but it uses a playlist adapter
 * in place of the info adapter. The constructor and create only store five Providers.
 * injectMembers resolves the view model and fragment injector through
 * AbstractFragment_MembersInjector and then sets the adapter, the LearningGroupDetailEntity list
 * and the Context by direct field writes, always in that order.
 */
package com.quanoto.medikaynak.view.detail.learning;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity;
import com.quanoto.medikaynak.view.adapter.detail.learning.LearningGroupDetailPlaylistAdapter;
import com.quanoto.medikaynak.vm.detail.learning.LearningGroupDetailPlaylistFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

/**
 * The injector keeps only its five providers, so one instance can be reused for any number of
 * playlist fragments.
 */
public final class LearningGroupDetailPlaylistFragment_MembersInjector implements MembersInjector<LearningGroupDetailPlaylistFragment> {
  private final Provider<LearningGroupDetailPlaylistFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<LearningGroupDetailPlaylistAdapter> learningDetailPlaylistAdapterProvider;

  /**
   * The element type is the same as in the info fragment's data set, but each injector asks its
   * own provider, and nothing here ties the two lists together.
   */
  private final Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider;

  private final Provider<Context> appContextProvider;

  public LearningGroupDetailPlaylistFragment_MembersInjector(
      Provider<LearningGroupDetailPlaylistFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LearningGroupDetailPlaylistAdapter> learningDetailPlaylistAdapterProvider,
      Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.learningDetailPlaylistAdapterProvider = learningDetailPlaylistAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Gives the same injector as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<LearningGroupDetailPlaylistFragment> create(
      Provider<LearningGroupDetailPlaylistFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LearningGroupDetailPlaylistAdapter> learningDetailPlaylistAdapterProvider,
      Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider,
      Provider<Context> appContextProvider) {
    return new LearningGroupDetailPlaylistFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, learningDetailPlaylistAdapterProvider, dataSetProvider, appContextProvider);
  }

  @Override
  public void injectMembers(LearningGroupDetailPlaylistFragment instance) {
    // Base-class fields are set first. If a get call throws anywhere in this method, every field
    // after that call stays unset.
    org.fs.architecture.mvi.core.AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    org.fs.architecture.mvi.core.AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Each public static setter below can also be used alone to fill one field with a value of the
    // caller's choice.
    injectLearningDetailPlaylistAdapter(instance, learningDetailPlaylistAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectLearningDetailPlaylistAdapter(LearningGroupDetailPlaylistFragment instance,
      LearningGroupDetailPlaylistAdapter learningDetailPlaylistAdapter) {
    // This is a plain field write, so learningDetailPlaylistAdapter cannot be private in the
    // fragment, and a null instance throws NullPointerException.
    instance.learningDetailPlaylistAdapter = learningDetailPlaylistAdapter;
  }

  public static void injectDataSet(LearningGroupDetailPlaylistFragment instance,
      ObservableList<LearningGroupDetailEntity> dataSet) {
    // The fragment holds the list reference exactly as it was provided, with no copy or null
    // check.
    instance.dataSet = dataSet;
  }

  public static void injectAppContext(LearningGroupDetailPlaylistFragment instance,
      Context appContext) {
    // The Context is stored as given, and nothing here checks whether it is null.
    instance.appContext = appContext;
  }
}
