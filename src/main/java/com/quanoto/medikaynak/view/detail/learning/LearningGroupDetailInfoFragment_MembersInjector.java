/*
 * Fills the dependency fields of a LearningGroupDetailInfoFragment as a Dagger MembersInjector.
 * The constructor and create store five Providers without resolving them. injectMembers sets the
 * view model and fragment injector through AbstractFragment_MembersInjector and then writes the
 * info adapter, the list of LearningGroupDetailEntity and the Context into the fragment's own
 * fields. The providers are called in that order on every injection.
 */
package com.quanoto.medikaynak.view.detail.learning;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity;
import com.quanoto.medikaynak.view.adapter.detail.learning.LearningGroupDetailInfoAdapter;
import com.quanoto.medikaynak.vm.detail.learning.LearningGroupDetailInfoFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

/**
 * Apart from its providers the injector holds no state, so the same instance can inject many
 * fragments.
 */
public final class LearningGroupDetailInfoFragment_MembersInjector implements MembersInjector<LearningGroupDetailInfoFragment> {
  private final Provider<LearningGroupDetailInfoFragmentViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The provider name, learningDetailInfoAdapterProvider, matches the fragment field
   * learningDetailInfoAdapter rather than the adapter type name.
   */
  private final Provider<LearningGroupDetailInfoAdapter> learningDetailInfoAdapterProvider;

  private final Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider;

  private final Provider<Context> appContextProvider;

  public LearningGroupDetailInfoFragment_MembersInjector(
      Provider<LearningGroupDetailInfoFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LearningGroupDetailInfoAdapter> learningDetailInfoAdapterProvider,
      Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider,
      Provider<Context> appContextProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.learningDetailInfoAdapterProvider = learningDetailInfoAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Returns the same object as the constructor, typed as
   * MembersInjector<LearningGroupDetailInfoFragment>.
   */
  public static MembersInjector<LearningGroupDetailInfoFragment> create(
      Provider<LearningGroupDetailInfoFragmentViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LearningGroupDetailInfoAdapter> learningDetailInfoAdapterProvider,
      Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider,
      Provider<Context> appContextProvider) {
    return new LearningGroupDetailInfoFragment_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, learningDetailInfoAdapterProvider, dataSetProvider, appContextProvider);
  }

  @Override
  public void injectMembers(LearningGroupDetailInfoFragment instance) {
    // The fragment base class gets its values through AbstractFragment_MembersInjector, not the
    // activity one, before any field of this fragment is set.
    org.fs.architecture.mvi.core.AbstractFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    org.fs.architecture.mvi.core.AbstractFragment_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Values are fetched one at a time just before each assignment, so a throwing provider leaves
    // the later fields, such as dataSet and appContext, unset.
    injectLearningDetailInfoAdapter(instance, learningDetailInfoAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectLearningDetailInfoAdapter(LearningGroupDetailInfoFragment instance,
      LearningGroupDetailInfoAdapter learningDetailInfoAdapter) {
    // This is a direct write, so learningDetailInfoAdapter must be visible from this package, and
    // a null instance throws NullPointerException.
    instance.learningDetailInfoAdapter = learningDetailInfoAdapter;
  }

  public static void injectDataSet(LearningGroupDetailInfoFragment instance,
      ObservableList<LearningGroupDetailEntity> dataSet) {
    // The fragment keeps the exact list reference the provider returned, and nothing here copies
    // or checks it.
    instance.dataSet = dataSet;
  }

  public static void injectAppContext(LearningGroupDetailInfoFragment instance, Context appContext) {
    // The Context is stored unchecked, and a null from the provider ends up in the field.
    instance.appContext = appContext;
  }
}
