/*
 * Declares a Dagger module of fragment-level list holders: each of its 25 providers returns an
 * ObservableList built with no items passed in, typed to one entity such as explore items,
 * articles, videos, products, treatments, learning groups, meetings, webinars or pickable options.
 * Dagger resolves a request by type, so the element type of each list is what tells the bindings
 * apart, and a fragment asking for ObservableList<VideoEntity> gets that provider alone. Every
 * method carries @ForFragment and depends on no other binding, so no call order matters.
 */
package com.quanoto.medikaynak.common.di.module

import com.quanoto.medikaynak.model.entity.AppEntity
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import com.quanoto.medikaynak.model.entity.DigiPathEntity
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.entity.MeetingEntity
import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity
import com.quanoto.medikaynak.model.entity.Pickable
import com.quanoto.medikaynak.model.entity.ProductAboutEntity
import com.quanoto.medikaynak.model.entity.ProductDocumentEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity
import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.model.entity.VideoEntity
import com.quanoto.medikaynak.model.entity.WebinarEntity

import dagger.Module
import dagger.Provides

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.util.ObservableList

/**
 * Keeps no state. If this module and another module binding the same ObservableList element type
 * are installed in one component, Dagger reports a duplicate binding; none of the element types
 * here match those in the activity-level module.
 */
@Module
class ProviderFragmentModule {

    @Provides
    @ForFragment
    fun provideExploreDataSet(): ObservableList<ExploreEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideArticleDataSet(): ObservableList<ArticleEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideEventDataSet(): ObservableList<EventEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideVideoDataSet(): ObservableList<VideoEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideVideoDetailDataSet(): ObservableList<VideoDetailEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideProductDataSet(): ObservableList<ProductEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideCategoryDataSet(): ObservableList<CategoryEntity> {
        return ObservableList()
    }

    /**
     * Pickable is the element type itself, so the list can hold any Pickable value, while a
     * request for an ObservableList of a more specific entity type will not match this binding,
     * because Dagger compares generic types exactly.
     */
    @Provides
    @ForFragment
    fun providePickableDataSet(): ObservableList<Pickable> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun providePDFPageThumbnailDataSet(): ObservableList<PDFPageThumbnailEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideLearningDataSet(): ObservableList<LearningEntity> {
        return ObservableList()
    }

    /**
     * The method name says learning detail but the list holds LearningGroupDetailEntity items;
     * Dagger matches on the return type, so injection sites must ask for
     * ObservableList<LearningGroupDetailEntity>.
     */
    @Provides
    @ForFragment
    fun provideLearningDetailDataSet(): ObservableList<LearningGroupDetailEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideDigiPathDataSet(): ObservableList<DigiPathEntity> {
        return ObservableList()
    }

    /**
     * Only the return type ObservableList<CalculationToolsEntity> matters to Dagger, so renaming
     * this method would not change what consumers receive.
     */
    @Provides
    @ForFragment
    fun provideCalculationsToolsDataSet(): ObservableList<CalculationToolsEntity> {
        return ObservableList()
    }

    /**
     * The four treatment lists use four distinct entity types, so they are four separate bindings
     * and separate list objects, and filling one never changes the others.
     */
    @Provides
    @ForFragment
    fun provideTreatmentDataSet(): ObservableList<TreatmentEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideTreatmentArticleDataSet(): ObservableList<TreatmentArticleEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideTreatmentDescriptionDataSet(): ObservableList<TreatmentDescriptionEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideTreatmentIllnessDataSet(): ObservableList<TreatmentIllnessEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideClinicWorkDataSet(): ObservableList<ClinicWorkEntity> {
        return ObservableList()
    }

    /**
     * The product about, document and KubKt lists likewise differ only by element type, each
     * giving its own binding.
     */
    @Provides
    @ForFragment
    fun provideProductAboutDataSet(): ObservableList<ProductAboutEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideProductDocumentDataSet(): ObservableList<ProductDocumentEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideProductKubKtDataSet(): ObservableList<ProductKubKtEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideAppDataSet(): ObservableList<AppEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideMeetingDataSet(): ObservableList<MeetingEntity> {
        return ObservableList()
    }

    @Provides
    @ForFragment
    fun provideWebinarDataSet(): ObservableList<WebinarEntity> {
        return ObservableList()
    }

    /**
     * Like every provider here, it builds its list with the no-argument constructor and reads
     * nothing else, so Dagger can call it at any point while building the graph.
     */
    @Provides
    @ForFragment
    fun provideMedipodDataSet(): ObservableList<MedipodEntity> {
        return ObservableList()
    }
}
