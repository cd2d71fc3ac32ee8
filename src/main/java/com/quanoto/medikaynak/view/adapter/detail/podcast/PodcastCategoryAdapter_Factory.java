/*
 * Creates PodcastCategoryAdapter instances from two providers: one for an observable
 * PodcastGroupEntity list and one for a Context. get() forwards both stored providers to the
 * static provideInstance, which resolves the list before the context and passes both to the
 * constructor. create builds the factory from providers, and newPodcastCategoryAdapter takes
 * resolved values.
 */
package com.quanoto.medikaynak.view.adapter.detail.podcast;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.PodcastGroupEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class PodcastCategoryAdapter_Factory implements Factory<PodcastCategoryAdapter> {
    /**
     * Has the same element type as the PodcastGroupAdapter factory's list provider; sharing a list
     * depends on the provider supplied.
     */
    private final Provider<ObservableList<PodcastGroupEntity>> dataSetProvider;

    private final Provider<Context> contextProvider;

    public PodcastCategoryAdapter_Factory(
            Provider<ObservableList<PodcastGroupEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        this.dataSetProvider = dataSetProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * No adapter is kept, so each call constructs a new one.
     */
    @Override 
    public PodcastCategoryAdapter get() {
        return provideInstance(dataSetProvider, contextProvider);
    }

    public static PodcastCategoryAdapter provideInstance(
            Provider<ObservableList<PodcastGroupEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        return new PodcastCategoryAdapter(dataSetProvider.get(), contextProvider.get());
    }

    public static PodcastCategoryAdapter_Factory create(
            Provider<ObservableList<PodcastGroupEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        return new PodcastCategoryAdapter_Factory(dataSetProvider, contextProvider);
    }

    public static PodcastCategoryAdapter newPodcastCategoryAdapter(
            ObservableList<PodcastGroupEntity> dataSet, Context context) {
        return new PodcastCategoryAdapter(dataSet, context);
    }
}
