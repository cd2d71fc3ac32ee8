/*
 * Creates IllnessDetailInfoAdapter instances from two providers: one for the observable illness
 * info list and one for a Context. get() forwards both stored providers to the static
 * provideInstance, which resolves the list first and the context second and passes both to the
 * constructor. create builds the factory from providers, and newIllnessDetailInfoAdapter takes
 * resolved values directly.
 */
package com.quanoto.medikaynak.view.adapter.detail.illness;

import android.content.Context;

import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fs.architecture.mvi.util.ObservableList;

public final class IllnessDetailInfoAdapter_Factory implements Factory<IllnessDetailInfoAdapter> {
    private final Provider<ObservableList<IllnessDetailInfoEntity>> dataSetProvider;

    private final Provider<Context> contextProvider;

    public IllnessDetailInfoAdapter_Factory(
            Provider<ObservableList<IllnessDetailInfoEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        this.dataSetProvider = dataSetProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * The factory caches nothing, so each call returns a new adapter built from fresh provider
     * lookups.
     */
    @Override 
    public IllnessDetailInfoAdapter get() {
        return provideInstance(dataSetProvider, contextProvider);
    }

    /**
     * Argument order matters: the list comes first and the context second, matching the adapter
     * constructor.
     */
    public static IllnessDetailInfoAdapter provideInstance(
            Provider<ObservableList<IllnessDetailInfoEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        return new IllnessDetailInfoAdapter(dataSetProvider.get(), contextProvider.get());
    }

    public static IllnessDetailInfoAdapter_Factory create(
            Provider<ObservableList<IllnessDetailInfoEntity>> dataSetProvider,
            Provider<Context> contextProvider) {
        return new IllnessDetailInfoAdapter_Factory(dataSetProvider, contextProvider);
    }

    public static IllnessDetailInfoAdapter newIllnessDetailInfoAdapter(
            ObservableList<IllnessDetailInfoEntity> dataSet, Context context) {
        return new IllnessDetailInfoAdapter(dataSet, context);
    }
}
