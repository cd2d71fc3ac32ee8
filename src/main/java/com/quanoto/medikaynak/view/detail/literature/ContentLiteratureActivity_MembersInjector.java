/*
 * Fills the fields of a ContentLiteratureActivity from three Providers: create or the constructor
 * stores them, and injectMembers later pulls one value from each and writes it into the activity.
 * The view model and the support fragment injector go through AbstractActivity_MembersInjector,
 * the base-class helper, before the activity's own dataSender field is set. injectDataSender sets
 * that one field by itself from a value the caller already has.
 */
package com.quanoto.medikaynak.view.detail.literature;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.vm.detail.literature.ContentLiteratureActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class ContentLiteratureActivity_MembersInjector implements MembersInjector<ContentLiteratureActivity> {
  /**
   * Held here but not called until injectMembers runs; whether a Provider hands out a fresh or a
   * shared object on each get() depends on its binding.
   */
  private final Provider<ContentLiteratureActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DataSender> dataSenderProvider;

  public ContentLiteratureActivity_MembersInjector(
      Provider<ContentLiteratureActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DataSender> dataSenderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  public static MembersInjector<ContentLiteratureActivity> create(
      Provider<ContentLiteratureActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DataSender> dataSenderProvider) {
    return new ContentLiteratureActivity_MembersInjector(
        viewModelProvider, supportFragmentInjectorProvider, dataSenderProvider);
  }

  @Override
  public void injectMembers(ContentLiteratureActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    // Direct assignment means dataSender must be visible from this package; a null instance fails
    // with NullPointerException here if it has not failed earlier.
    instance.dataSender = dataSenderProvider.get();
  }

  public static void injectDataSender(ContentLiteratureActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }
}
