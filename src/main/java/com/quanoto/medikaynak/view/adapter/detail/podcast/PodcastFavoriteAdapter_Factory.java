/*
 * Creates PodcastFavoriteAdapter instances from two providers: one for an observable PodcastEntity
 * list and one for a Context. get() hands both stored providers to the static provideInstance,
 * which resolves the list first and the context second and then calls the constructor. create
 * builds the factory from providers, and newPodcastFavoriteAdapter skips providers entirely.
 */
package com.quanoto.medikaynak.view.adapter.detail.podcast;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.PodcastEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class PodcastFavoriteAdapter_Factory implements Factory<PodcastFavoriteAdapter> {
    /**
     * Has the same element type as the playlist factory's provider, so the list a favorite adapter
     * receives depends only on what this provider returns.
     */
    private final Provider<ObservableList<PodcastEntity>> dataSetProvider;

    private final Provider<Context> contextProvider;

    public PodcastFavoriteAdapter_Factory(Provider<ObservableList<PodcastEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        this.dataSetProvider = dataSetProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call returns a new adapter built from fresh provider lookups.
     */
    @Override 
    public PodcastFavoriteAdapter get() {
        return provideInstance(dataSetProvider, contextProvider);
    }

    public static PodcastFavoriteAdapter provideInstance(
            Provider<ObservableList<PodcastEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        return new PodcastFavoriteAdapter(dataSetProvider.get(), contextProvider.get());
    }

    public static PodcastFavoriteAdapter_Factory create(
            Provider<ObservableList<PodcastEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        return new PodcastFavoriteAdapter_Factory(dataSetProvider, contextProvider);
    }

    public static PodcastFavoriteAdapter newPodcastFavoriteAdapter(
            ObservableList<PodcastEntity> dataSet, Context context) {
        return new PodcastFavoriteAdapter(dataSet, context);
    }
}
