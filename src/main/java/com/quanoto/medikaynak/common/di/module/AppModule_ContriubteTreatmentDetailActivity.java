/*
 * Binds TreatmentDetailActivity into the dagger.android map from activity class to injector
 * factory, handing over the Builder of the nested subcomponent. When the activity asks to be
 * injected, that builder creates a ForActivity-scoped subcomponent from ActivityModule and
 * ProviderActivityModule, which fills in the activity's members.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.detail.treatment.TreatmentDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContriubteTreatmentDetailActivity.TreatmentDetailActivitySubcomponent.class)
public abstract  class AppModule_ContriubteTreatmentDetailActivity {
  private AppModule_ContriubteTreatmentDetailActivity () {}

  @Binds
  @IntoMap
  @ActivityKey(TreatmentDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TreatmentDetailActivitySubcomponent.Builder builder);

  @ForActivity
  @Subcomponent(modules = {
      ActivityModule.class,
      ProviderActivityModule.class,
  })
  public interface TreatmentDetailActivitySubcomponent
      extends AndroidInjector<TreatmentDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TreatmentDetailActivity> {}
  }
}
