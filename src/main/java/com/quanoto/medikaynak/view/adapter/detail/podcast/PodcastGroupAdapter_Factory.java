/*
 * Creates PodcastGroupAdapter instances from two providers: one for an observable
 * PodcastGroupEntity list and one for a Context. get() passes both stored providers to the static
 * provideInstance, which resolves the list before the context and constructs the adapter. create
 * wraps providers in a new factory, and newPodcastGroupAdapter takes values that are already
 * resolved.
 */
package com.quanoto.medikaynak.view.adapter.detail.podcast;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.PodcastGroupEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class PodcastGroupAdapter_Factory implements Factory<PodcastGroupAdapter> {
    private final Provider<ObservableList<PodcastGroupEntity>> dataSetProvider;

    private final Provider<Context> contextProvider;

    public PodcastGroupAdapter_Factory(Provider<ObservableList<PodcastGroupEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        this.dataSetProvider = dataSetProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * The factory keeps no adapter, so each call constructs a new one.
     */
    @Override 
    public PodcastGroupAdapter get() {
        return provideInstance(dataSetProvider, contextProvider);
    }

    public static PodcastGroupAdapter provideInstance(
            Provider<ObservableList<PodcastGroupEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        return new PodcastGroupAdapter(dataSetProvider.get(), contextProvider.get());
    }

    public static PodcastGroupAdapter_Factory create(
            Provider<ObservableList<PodcastGroupEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        return new PodcastGroupAdapter_Factory(dataSetProvider, contextProvider);
    }

    /**
     * Calls the constructor directly; no provider is consulted.
     */
    public static PodcastGroupAdapter newPodcastGroupAdapter(
            ObservableList<PodcastGroupEntity> dataSet, Context context) {
        return new PodcastGroupAdapter(dataSet, context);
    }
}
