/*
 * Fills the dependency fields of a LearningGroupActivity as a Dagger MembersInjector. The
 * constructor and create only store five Providers and resolve none of them. injectMembers then
 * calls get on each provider in a fixed order and hands each value to a setter. The view model and
 * fragment injector go through AbstractActivity_MembersInjector first, and the adapter, data set
 * and URI resolver are then written straight into the activity's own fields.
 */
package com.quanoto.medikaynak.view.detail.learning;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.model.entity.LearningGroupEntity;
import com.quanoto.medikaynak.view.adapter.detail.learning.LearningGroupAdapter;
import com.quanoto.medikaynak.vm.detail.learning.LearningGroupActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class LearningGroupActivity_MembersInjector implements MembersInjector<LearningGroupActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks each provider again;
   * whether that returns the same object each time depends on how the provider is bound.
   */
  private final Provider<LearningGroupActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<LearningGroupAdapter> learningGroupAdapterProvider;

  private final Provider<ObservableList<LearningGroupEntity>> dataSetProvider;

  private final Provider<UriResolver> uriResolverProvider;

  public LearningGroupActivity_MembersInjector(
      Provider<LearningGroupActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LearningGroupAdapter> learningGroupAdapterProvider,
      Provider<ObservableList<LearningGroupEntity>> dataSetProvider,
      Provider<UriResolver> uriResolverProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.learningGroupAdapterProvider = learningGroupAdapterProvider;
    this.dataSetProvider = dataSetProvider;
    this.uriResolverProvider = uriResolverProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface
   * type.
   */
  public static MembersInjector<LearningGroupActivity> create(
      Provider<LearningGroupActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<LearningGroupAdapter> learningGroupAdapterProvider,
      Provider<ObservableList<LearningGroupEntity>> dataSetProvider,
      Provider<UriResolver> uriResolverProvider) {
    return new LearningGroupActivity_MembersInjector(viewModelProvider, supportFragmentInjectorProvider, learningGroupAdapterProvider, dataSetProvider, uriResolverProvider);
  }

  @Override
  public void injectMembers(LearningGroupActivity instance) {
    // The base-class fields are set before the activity's own fields. If any get throws, injection
    // stops there and every field after it stays unset.
    org.fs.architecture.mvi.core.AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    org.fs.architecture.mvi.core.AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // Each value is fetched just before it is assigned, so a failing provider leaves the earlier
    // fields already set.
    injectLearningGroupAdapter(instance, learningGroupAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
  }

  /**
   * These setters are public and static, so one field can be set without any provider or injector
   * instance.
   */
  public static void injectLearningGroupAdapter(LearningGroupActivity instance,
      LearningGroupAdapter learningGroupAdapter) {
    // This is a direct field write, so learningGroupAdapter cannot be private in
    // LearningGroupActivity, and a null instance throws NullPointerException.
    instance.learningGroupAdapter = learningGroupAdapter;
  }

  public static void injectDataSet(LearningGroupActivity instance,
      ObservableList<LearningGroupEntity> dataSet) {
    // The activity keeps the list object the provider returned, and a null value is stored without
    // a check.
    instance.dataSet = dataSet;
  }

  public static void injectUriResolver(LearningGroupActivity instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }
}
