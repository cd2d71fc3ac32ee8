/*
 * Fills a PDFActivity's four dependency fields from javax.inject providers, under Dagger's
 * MembersInjector contract. The providers are held from construction, and each injectMembers call
 * takes one value from each of them. The view model and support fragment injector go through
 * AbstractActivity_MembersInjector, while the image zoom helper and data sender are assigned by
 * the static helpers in this class.
 */
package com.quanoto.medikaynak.view.pdf;

import androidx.fragment.app.Fragment;

import com.quanoto.medikaynak.common.analytics.DataSender;
import com.quanoto.medikaynak.common.scale.ImageZoomHelper;
import com.quanoto.medikaynak.vm.pdf.PDFActivityViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

public final class PDFActivity_MembersInjector implements MembersInjector<PDFActivity> {
  private final Provider<PDFActivityViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ImageZoomHelper> imageZoomHelperProvider;

  private final Provider<DataSender> dataSenderProvider;

  /**
   * Stores the providers without checks; a null one fails only when injectMembers calls get on it.
   */
  public PDFActivity_MembersInjector(Provider<PDFActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ImageZoomHelper> imageZoomHelperProvider,
      Provider<DataSender> dataSenderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.imageZoomHelperProvider = imageZoomHelperProvider;
    this.dataSenderProvider = dataSenderProvider;
  }

  /**
   * Static factory equal to calling the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<PDFActivity> create(
      Provider<PDFActivityViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ImageZoomHelper> imageZoomHelperProvider,
      Provider<DataSender> dataSenderProvider) {
    return new PDFActivity_MembersInjector(
        viewModelProvider,
        supportFragmentInjectorProvider,
        imageZoomHelperProvider,
        dataSenderProvider);
  }

  /**
   * The two fields set through the activity helpers are written before imageZoomHelper and
   * dataSender; an exception from any provider's get leaves the later fields unassigned.
   */
  @Override
  public void injectMembers(PDFActivity instance) {
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectImageZoomHelper(instance, imageZoomHelperProvider.get());
    injectDataSender(instance, dataSenderProvider.get());
  }

  /**
   * Direct field assignment with no null check; the field must be non-private and visible from
   * this package for this to compile.
   */
  public static void injectImageZoomHelper(PDFActivity instance, ImageZoomHelper imageZoomHelper) {
    instance.imageZoomHelper = imageZoomHelper;
  }

  public static void injectDataSender(PDFActivity instance, DataSender dataSender) {
    instance.dataSender = dataSender;
  }
}
