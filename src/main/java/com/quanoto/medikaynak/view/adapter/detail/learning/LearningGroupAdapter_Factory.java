/*
 * Creates LearningGroupAdapter instances from one provider of the observable learning group list.
 * get() hands the stored provider to the static provideInstance, which resolves it and passes the
 * list to the constructor. create wraps a provider in a new factory, and newLearningGroupAdapter
 * bypasses providers entirely.
 */
package com.quanoto.medikaynak.view.adapter.detail.learning;

import com.quanoto.medikaynak.model.entity.LearningGroupEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class LearningGroupAdapter_Factory implements Factory<LearningGroupAdapter> {
    private final Provider<ObservableList<LearningGroupEntity>> dataSetProvider;

    public LearningGroupAdapter_Factory(
            Provider<ObservableList<LearningGroupEntity>> dataSetProvider) {
        this.dataSetProvider = dataSetProvider;
    }

    /**
     * Each call builds a new adapter and calls the provider again.
     */
    @Override 
    public LearningGroupAdapter get() {
        return provideInstance(dataSetProvider);
    }

    public static LearningGroupAdapter provideInstance(
            Provider<ObservableList<LearningGroupEntity>> dataSetProvider) {
        return new LearningGroupAdapter(dataSetProvider.get());
    }

    public static LearningGroupAdapter_Factory create(
            Provider<ObservableList<LearningGroupEntity>> dataSetProvider) {
        return new LearningGroupAdapter_Factory(dataSetProvider);
    }

    public static LearningGroupAdapter newLearningGroupAdapter(
            ObservableList<LearningGroupEntity> dataSet) {
        return new LearningGroupAdapter(dataSet);
    }
}
