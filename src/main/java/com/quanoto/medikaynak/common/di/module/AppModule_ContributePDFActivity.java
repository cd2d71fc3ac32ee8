/*
 * Registers PDFActivity with dagger-android. The activity's class keys a factory that builds a
 * per-injection subcomponent seeded with the activity, and that subcomponent injects the
 * activity's members.
 */
package com.quanoto.medikaynak.common.di.module;

import android.app.Activity;

import com.quanoto.medikaynak.view.pdf.PDFActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@dagger.Module(subcomponents = AppModule_ContributePDFActivity.PDFActivitySubcomponent.class)
public abstract class AppModule_ContributePDFActivity {
    private AppModule_ContributePDFActivity() {}

    /**
     * The key is matched against the exact runtime class, so only PDFActivity instances use this
     * entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(PDFActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PDFActivitySubcomponent.Builder builder);

    @ForActivity
    @Subcomponent(
            modules = {ActivityModule.class, ProviderActivityModule.class})
    public interface PDFActivitySubcomponent extends AndroidInjector<PDFActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PDFActivity> {
        }
    }
}
