/*
 * Declares a Dagger module that supplies activity-level holders: one ObservableList for each
 * detail, user-content, profile, tag, note, illness, settings, search, pharma, learning-group,
 * media and podcast entity, plus a Variable with Zoom user info and the Zoom SDK instance. Dagger
 * picks a provider by its return type, so the generic argument of each ObservableList is what
 * keeps the bindings apart; ObservableList<ArticleDetailEntity> and ObservableList<PodcastEntity>
 * are separate keys. Every provider is annotated @ForActivity, so its binding belongs to the
 * component that handles that annotation. No method reads another binding, so Dagger can call them
 * in any order.
 */
package com.quanoto.medikaynak.common.di.module

import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.EventDetailEntity
import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import com.quanoto.medikaynak.model.entity.ImageEntity
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import com.quanoto.medikaynak.model.entity.MediaEntity
import com.quanoto.medikaynak.model.entity.PharmaEntity
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.entity.SearchEntity
import com.quanoto.medikaynak.model.entity.SettingEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserArticleEntity
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.model.entity.UserEventEntity
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import com.quanoto.medikaynak.model.entity.ZoomUserInfo

import dagger.Module
import dagger.Provides

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.util.ObservableList
import org.fs.rx.extensions.common.Variable

import us.zoom.sdk.ZoomSDK

/**
 * Has no constructor arguments and keeps no state, so Dagger can create the module itself when a
 * component lists it.
 */
@Module
class ProviderActivityModule {

    /**
     * A second provider returning ObservableList<ArticleDetailEntity> under the same annotation in
     * one component would be a duplicate binding, which Dagger rejects at compile time, so a new
     * list needs a new element type.
     */
    @Provides
    @ForActivity
    fun provideArticleDetailDataSet(): ObservableList<ArticleDetailEntity> {
        // Built with the no-argument constructor and no items passed in; every list provider in
        // this module follows the same pattern.
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideEventDetailDataSet(): ObservableList<EventDetailEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideGalleryDataSet(): ObservableList<ImageEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideUserArticleDataSet(): ObservableList<UserArticleEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideUserEventDataSet(): ObservableList<UserEventEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideUserVideoDataSet(): ObservableList<UserVideoEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideUserDocumentDataSet(): ObservableList<UserDocumentEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideProfileDataSet(): ObservableList<ProfileEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideTagsDataSet(): ObservableList<TagEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideUserNoteDataSet(): ObservableList<UserNoteEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideIllnessDetailDataSet(): ObservableList<IllnessDetailEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideIllnessDetailInfoDataSet(): ObservableList<IllnessDetailInfoEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideSettingDataSet(): ObservableList<SettingEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideSearchDataSet(): ObservableList<SearchEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun providePharmaDataSet(): ObservableList<PharmaEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideLearningGroupDataSet(): ObservableList<LearningGroupEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun provideMediaDataSet(): ObservableList<MediaEntity> {
        return ObservableList()
    }

    /**
     * The userId is a fixed literal that reads no other binding, so every graph built from this
     * module starts from the same ZoomUserInfo until the Variable's value is replaced.
     */
    @Provides
    @ForActivity
    fun provideZoomUserInfo(): Variable<ZoomUserInfo> {
        return Variable(
            ZoomUserInfo(userId = "info@vendor.example")
        )
    }

    /**
     * Returns the SDK's shared instance from getInstance rather than constructing one, so the
     * annotation on this method does not decide how many SDK objects exist.
     */
    @Provides
    @ForActivity
    fun provideZoomSdk(): ZoomSDK {
        return ZoomSDK.getInstance()
    }

    /**
     * Podcast groups and podcasts use different element types, which keeps these two list bindings
     * distinct.
     */
    @Provides
    @ForActivity
    fun providePodcastGroupDataSet(): ObservableList<PodcastGroupEntity> {
        return ObservableList()
    }

    @Provides
    @ForActivity
    fun providePodcastDataSet(): ObservableList<PodcastEntity> {
        return ObservableList()
    }
}
