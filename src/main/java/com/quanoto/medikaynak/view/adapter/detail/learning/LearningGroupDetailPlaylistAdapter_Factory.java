/*
 * Creates LearningGroupDetailPlaylistAdapter instances from one provider of an observable
 * LearningGroupDetailEntity list. get() passes the stored provider to the static provideInstance,
 * which resolves it once per adapter and calls the constructor. create builds the factory from a
 * provider, and newLearningGroupDetailPlaylistAdapter takes a list that is already resolved.
 */
package com.quanoto.medikaynak.view.adapter.detail.learning;

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class LearningGroupDetailPlaylistAdapter_Factory implements Factory<LearningGroupDetailPlaylistAdapter> {
    /**
     * The element type matches the info adapter factory's provider, so the two adapters can be
     * given the same list if their providers return one instance.
     */
    private final Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider;

    public LearningGroupDetailPlaylistAdapter_Factory(
            Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider) {
        this.dataSetProvider = dataSetProvider;
    }

    /**
     * Each call builds a new adapter; this factory keeps none.
     */
    @Override 
    public LearningGroupDetailPlaylistAdapter get() {
        return provideInstance(dataSetProvider);
    }

    public static LearningGroupDetailPlaylistAdapter provideInstance(
            Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider) {
        return new LearningGroupDetailPlaylistAdapter(dataSetProvider.get());
    }

    public static LearningGroupDetailPlaylistAdapter_Factory create(
            Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider) {
        return new LearningGroupDetailPlaylistAdapter_Factory(dataSetProvider);
    }

    public static LearningGroupDetailPlaylistAdapter newLearningGroupDetailPlaylistAdapter(
            ObservableList<LearningGroupDetailEntity> dataSet) {
        return new LearningGroupDetailPlaylistAdapter(dataSet);
    }
}
