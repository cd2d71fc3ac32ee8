/*
 * Creates IllnessDetailAdapter instances from a single provider of the observable illness detail
 * list. get() delegates to the static provideInstance, which calls dataSetProvider.get() once per
 * adapter, so whether adapters share one list depends on that provider. create wraps a provider in
 * a new factory, and newIllnessDetailAdapter takes the list directly.
 */
package com.quanoto.medikaynak.view.adapter.detail.illness;

import com.quanoto.medikaynak.model.entity.IllnessDetailEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class IllnessDetailAdapter_Factory implements Factory<IllnessDetailAdapter> {
    private final Provider<ObservableList<IllnessDetailEntity>> dataSetProvider;

    public IllnessDetailAdapter_Factory(
            Provider<ObservableList<IllnessDetailEntity>> dataSetProvider) {
        this.dataSetProvider = dataSetProvider;
    }

    @Override 
    public IllnessDetailAdapter get() {
        return provideInstance(dataSetProvider);
    }

    public static IllnessDetailAdapter provideInstance(
            Provider<ObservableList<IllnessDetailEntity>> dataSetProvider) {
        return new IllnessDetailAdapter(dataSetProvider.get());
    }

    public static IllnessDetailAdapter_Factory create(
            Provider<ObservableList<IllnessDetailEntity>> dataSetProvider) {
        return new IllnessDetailAdapter_Factory(dataSetProvider);
    }

    /**
     * Use this when the list is already resolved; no provider is consulted.
     */
    public static IllnessDetailAdapter newIllnessDetailAdapter(
            ObservableList<IllnessDetailEntity> dataSet) {
        return new IllnessDetailAdapter(dataSet);
    }
}
