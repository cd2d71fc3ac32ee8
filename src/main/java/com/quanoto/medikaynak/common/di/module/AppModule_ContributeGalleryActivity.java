/*
 * Makes GalleryActivity injectable through dagger-android by mapping its class to a factory for a
 * dedicated subcomponent. The subcomponent receives the activity instance and injects its fields
 * from its own modules plus the parent graph.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.detail.article.GalleryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributeGalleryActivity.GalleryActivitySubcomponent.class)
public abstract class AppModule_ContributeGalleryActivity {
  private AppModule_ContributeGalleryActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(GalleryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(GalleryActivitySubcomponent.Builder builder);

  /**
   * ActivityModule and ProviderActivityModule are installed only in this child. Their bindings
   * therefore exist per GalleryActivity injection, not in the parent component.
   */
  @ForActivity
  @Subcomponent(
      modules = {
        ActivityModule.class,
        ProviderActivityModule.class
      }
  )
  public interface GalleryActivitySubcomponent extends AndroidInjector<GalleryActivity> {
    // Extending AndroidInjector.Builder supplies seedInstance and build; Dagger implements the
    // remaining abstract methods.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GalleryActivity> {}
  }
}
