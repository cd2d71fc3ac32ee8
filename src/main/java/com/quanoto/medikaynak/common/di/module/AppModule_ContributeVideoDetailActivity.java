/*
 * Makes VideoDetailActivity injectable through dagger.android. The @Binds method adds this
 * module's subcomponent builder to the map of injector factories keyed by activity class. The
 * subcomponent is built from ActivityModule and ProviderActivityModule, scoped ForActivity, and
 * fills in the activity's members.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.detail.video.VideoDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeVideoDetailActivity.VideoDetailActivitySubcomponent.class)
public abstract class AppModule_ContributeVideoDetailActivity {
  /**
   * The private constructor means no instance is ever made; Dagger reads only the annotations and
   * the abstract binding.
   */
  private AppModule_ContributeVideoDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(VideoDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      VideoDetailActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {
      ActivityModule.class,
      ProviderActivityModule.class,
  })
  @ForActivity
  public interface VideoDetailActivitySubcomponent extends AndroidInjector<VideoDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoDetailActivity> {}
  }
}
