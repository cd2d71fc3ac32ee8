/*
 * Adds VideoPlayerActivity to the activity-keyed injector factory map, so a dagger.android lookup
 * for that class finds the builder below. The subcomponent that builder creates draws on
 * ActivityModule and ProviderActivityModule, is scoped ForActivity, and injects the player
 * activity.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.video.VideoPlayerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(subcomponents = AppModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.class)
public abstract class AppModule_ContributeVideoPlayerActivity {
  private AppModule_ContributeVideoPlayerActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(VideoPlayerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      VideoPlayerActivitySubcomponent.Builder builder);

  @ForActivity
  @Subcomponent(modules = {
      ActivityModule.class,
      ProviderActivityModule.class,
  })
  public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {
    // AndroidInjector.Builder receives the activity as its seed instance before build(), and
    // Dagger supplies the concrete builder class.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoPlayerActivity> {}
  }
}
