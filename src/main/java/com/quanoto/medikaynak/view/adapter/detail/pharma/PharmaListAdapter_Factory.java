/*
 * Creates PharmaListAdapter instances from one provider of the observable pharma list. get()
 * delegates to the static provideInstance, which calls dataSetProvider.get() and passes the result
 * to the constructor. create wraps a provider in a new factory, and newPharmaListAdapter takes a
 * list directly.
 */
package com.quanoto.medikaynak.view.adapter.detail.pharma;

import com.quanoto.medikaynak.model.entity.PharmaEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class PharmaListAdapter_Factory implements Factory<PharmaListAdapter> {
    private final Provider<ObservableList<PharmaEntity>> dataSetProvider;

    public PharmaListAdapter_Factory(Provider<ObservableList<PharmaEntity>> dataSetProvider) {
        this.dataSetProvider = dataSetProvider;
    }

    /**
     * Each call resolves the provider again and returns a new adapter.
     */
    @Override 
    public PharmaListAdapter get() {
        return provideInstance(dataSetProvider);
    }

    public static PharmaListAdapter provideInstance(
            Provider<ObservableList<PharmaEntity>> dataSetProvider) {
        return new PharmaListAdapter(dataSetProvider.get());
    }

    public static PharmaListAdapter_Factory create(
            Provider<ObservableList<PharmaEntity>> dataSetProvider) {
        return new PharmaListAdapter_Factory(dataSetProvider);
    }

    public static PharmaListAdapter newPharmaListAdapter(ObservableList<PharmaEntity> dataSet) {
        return new PharmaListAdapter(dataSet);
    }
}
