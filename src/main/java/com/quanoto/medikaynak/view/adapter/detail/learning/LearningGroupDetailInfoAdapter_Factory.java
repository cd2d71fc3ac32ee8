/*
 * Creates LearningGroupDetailInfoAdapter instances from one provider of an observable
 * LearningGroupDetailEntity list. get() delegates to the static provideInstance, which resolves
 * the provider and calls the constructor. create wraps a provider in a new factory, and
 * newLearningGroupDetailInfoAdapter takes a resolved list.
 */
package com.quanoto.medikaynak.view.adapter.detail.learning;

import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class LearningGroupDetailInfoAdapter_Factory implements Factory<LearningGroupDetailInfoAdapter> {
    /**
     * Same element type as the playlist adapter factory's provider in this package; whether both
     * adapters see one list depends on what each provider returns.
     */
    private final Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider;

    public LearningGroupDetailInfoAdapter_Factory(
            Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider) {
        this.dataSetProvider = dataSetProvider;
    }

    /**
     * Nothing is cached here, so each call yields a new adapter.
     */
    @Override 
    public LearningGroupDetailInfoAdapter get() {
        return provideInstance(dataSetProvider);
    }

    public static LearningGroupDetailInfoAdapter provideInstance(
            Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider) {
        return new LearningGroupDetailInfoAdapter(dataSetProvider.get());
    }

    public static LearningGroupDetailInfoAdapter_Factory create(
            Provider<ObservableList<LearningGroupDetailEntity>> dataSetProvider) {
        return new LearningGroupDetailInfoAdapter_Factory(dataSetProvider);
    }

    public static LearningGroupDetailInfoAdapter newLearningGroupDetailInfoAdapter(
            ObservableList<LearningGroupDetailEntity> dataSet) {
        return new LearningGroupDetailInfoAdapter(dataSet);
    }
}
