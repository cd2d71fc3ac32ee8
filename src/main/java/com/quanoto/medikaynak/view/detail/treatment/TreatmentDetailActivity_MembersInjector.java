/*
 * Sets the fields of a TreatmentDetailActivity from four providers. injectMembers resolves each
 * provider on every call. It hands the view model and fragment injector to the activity base-class
 * injector, then stores the URI resolver and the analytics data sender through two static setters
 * of this class.
 */
package com.quanoto.medikaynak.view.detail.treatment;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.uri.UriResolver;
import com.quanoto.medikaynak.vm.detail.treatment.TreatmentDetailActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class TreatmentDetailActivity_MembersInjector implements MembersInjector<TreatmentDetailActivity> {
  private final Provider<TreatmentDetailActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<UriResolver> uriResolverProvider;

  private final Provider<DataSender> dataSenderProvider;

  public TreatmentDetailActivity_MembersInjector(
      Provider<TreatmentDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UriResolver> uriResolverProvider, Provider<DataSender> dataSenderProvider) {
    // Only references are stored. A null provider surfaces as a NullPointerException in
    // injectMembers, not here.
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  /**
   * Builds the injector exactly as the constructor does and returns it as a MembersInjector.
   */
  public static MembersInjector<TreatmentDetailActivity> create(
      Provider<TreatmentDetailActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<UriResolver> uriResolverProvider, Provider<DataSender> dataSenderProvider) {
    return new TreatmentDetailActivity_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        uriResolverProvider,
        dataSenderProvider);
  }

  @Override
  public void injectMembers(TreatmentDetailActivity instance) {
    // Activity base-class members are set first, then uriResolver and dataSender.
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectUriResolver(instance, uriResolverProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
  }

  /**
   * Both setters are single field assignments with no null check. They need the activity's fields
   * to be reachable from this package.
   */
  public static void injectUriResolver(TreatmentDetailActivity instance, UriResolver uriResolver) {
    instance.uriResolver = uriResolver;
  }

  public static void injectDataSender(TreatmentDetailActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }
}
