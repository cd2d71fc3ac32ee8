/*
 * Creates PodcastPlaylistAdapter instances from two providers: one for an observable PodcastEntity
 * list and one for a Context. get() forwards both stored providers to the static provideInstance,
 * which resolves the list first and the context second and passes both to the constructor. create
 * builds the factory from providers, and newPodcastPlaylistAdapter takes resolved values.
 */
package com.quanoto.medikaynak.view.adapter.detail.podcast;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.PodcastEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class PodcastPlaylistAdapter_Factory implements Factory<PodcastPlaylistAdapter> {
    private final Provider<ObservableList<PodcastEntity>> dataSetProvider;

    private final Provider<Context> contextProvider;

    public PodcastPlaylistAdapter_Factory(Provider<ObservableList<PodcastEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        this.dataSetProvider = dataSetProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call resolves both providers again and returns a new adapter.
     */
    @Override 
    public PodcastPlaylistAdapter get() {
        return provideInstance(dataSetProvider, contextProvider);
    }

    public static PodcastPlaylistAdapter provideInstance(
            Provider<ObservableList<PodcastEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        return new PodcastPlaylistAdapter(dataSetProvider.get(), contextProvider.get());
    }

    public static PodcastPlaylistAdapter_Factory create(
            Provider<ObservableList<PodcastEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        return new PodcastPlaylistAdapter_Factory(dataSetProvider, contextProvider);
    }

    /**
     * Calls the constructor directly with the given list and context, without going through any
     * provider.
     */
    public static PodcastPlaylistAdapter newPodcastPlaylistAdapter(
            ObservableList<PodcastEntity> dataSet, Context context) {
        return new PodcastPlaylistAdapter(dataSet, context);
    }
}
