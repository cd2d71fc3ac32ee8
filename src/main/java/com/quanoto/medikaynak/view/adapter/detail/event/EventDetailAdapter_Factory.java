/*
 * Builds EventDetailAdapter instances for Dagger from four providers: the observable event detail
 * list, a FragmentManager, a Variable holding the active ThemeEntity, and a Context. The instance
 * method get() passes its stored providers to the static provideInstance, which resolves each one
 * and calls the adapter constructor. create wraps ready providers in a new factory, and
 * newEventDetailAdapter takes already resolved values. The factory holds only providers and never
 * an adapter, so each get() builds a new adapter and asks every provider again.
 */
package com.quanoto.medikaynak.view.adapter.detail.event;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.quanoto.medikaynak.common.theme.ThemeEntity;
import com.quanoto.medikaynak.model.entity.EventDetailEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;
import org.fs.rx.extensions.common.Variable;

public final class EventDetailAdapter_Factory implements Factory<EventDetailAdapter> {
    private final Provider<ObservableList<EventDetailEntity>> dataSetProvider;

    private final Provider<FragmentManager> fragmentManagerProvider;

    private final Provider<Variable<ThemeEntity>> activeThemeProvider;

    private final Provider<Context> contextProvider;

    public EventDetailAdapter_Factory(Provider<ObservableList<EventDetailEntity>> dataSetProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<Variable<ThemeEntity>> activeThemeProvider,
            Provider<Context> contextProvider) {
        this.dataSetProvider = dataSetProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.activeThemeProvider = activeThemeProvider;
        this.contextProvider = contextProvider;
    }

    @Override 
    public EventDetailAdapter get() {
        return provideInstance(dataSetProvider, fragmentManagerProvider, activeThemeProvider, contextProvider);
    }

    /**
     * Resolves the providers in constructor-argument order: data set, fragment manager, theme,
     * then context. If a provider throws, the providers after it are never asked and no adapter is
     * built.
     */
    public static EventDetailAdapter provideInstance(
            Provider<ObservableList<EventDetailEntity>> dataSetProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<Variable<ThemeEntity>> activeThemeProvider,
            Provider<Context> contextProvider) {
        return new EventDetailAdapter(dataSetProvider.get(), fragmentManagerProvider.get(), activeThemeProvider.get(), contextProvider.get());
    }

    /**
     * Only stores the four providers; nothing is resolved until get() is called.
     */
    public static EventDetailAdapter_Factory create(
            Provider<ObservableList<EventDetailEntity>> dataSetProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<Variable<ThemeEntity>> activeThemeProvider,
            Provider<Context> contextProvider) {
        return new EventDetailAdapter_Factory(dataSetProvider, fragmentManagerProvider, activeThemeProvider, contextProvider);
    }

    /**
     * Calls the constructor directly with the given values and consults no provider.
     */
    public static EventDetailAdapter newEventDetailAdapter(
            ObservableList<EventDetailEntity> dataSet, FragmentManager fragmentManager,
            Variable<ThemeEntity> activeTheme, Context context) {
        return new EventDetailAdapter(dataSet, fragmentManager, activeTheme, context);
    }
}
