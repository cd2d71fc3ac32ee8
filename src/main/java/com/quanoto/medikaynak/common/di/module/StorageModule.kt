/*
 * Declares a Dagger module of @Singleton bindings for state held for the component's lifetime:
 * Variable holders for the user, tags, categories, contact text, theme, active config, selected
 * category and podcast, plus the local database, its magazine DAO and the file manager. The
 * storage bindings form a chain, Context to LocalStorage to MagazineDao, which Dagger resolves in
 * that order.
 */
package com.quanoto.medikaynak.common.di.module

import android.content.Context

import com.quanoto.medikaynak.common.db.LocalStorage
import com.quanoto.medikaynak.common.db.dao.MagazineDao
import com.quanoto.medikaynak.common.file.FileManager
import com.quanoto.medikaynak.common.file.FileManagerImp
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.ConfigEntity
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.EMPTY

@Module
class StorageModule {

    @Provides
    @Singleton
    fun provideUser(): Variable<UserEntity> {
        // Starts from the UserEntity.EMPTY placeholder, so the holder never begins null.
        return Variable(UserEntity.EMPTY)
    }

    @Provides
    @Singleton
    fun provideTags(): Variable<List<TagEntity>> {
        return Variable(emptyList())
    }

    @Provides
    @Singleton
    fun provideCategories(): Variable<List<CategoryEntity>> {
        return Variable(emptyList())
    }

    @Provides
    @Singleton
    fun provideContact(): Variable<String> {
        return Variable(String.EMPTY)
    }

    @Provides
    @Singleton
    fun provideTheme(preferenceRepository: PreferenceRepository): Variable<ThemeEntity> {
        return Variable(
            ThemeEntity(
                fontScale = preferenceRepository.getFontScale()
            )
        )
    }

    @Provides
    @Singleton
    fun provideLocalStorage(context: Context): LocalStorage {
        return LocalStorage.shared(context)
    }

    @Provides
    @Singleton
    fun provideMagazineDao(localStorage: LocalStorage): MagazineDao {
        return localStorage.magazineDao()
    }

    @Provides
    @Singleton
    fun provideFileManager(context: Context): FileManager {
        return FileManagerImp.shared(context)
    }

    @Provides
    @Singleton
    fun provideActiveConfig(): Variable<ConfigEntity> {
        return Variable(ConfigEntity.EMPTY)
    }

    @Provides
    @Singleton
    fun provideCategory(): Variable<CategoryEntity> {
        return Variable(CategoryEntity.EMPTY)
    }

    @Provides
    @Singleton
    fun providePodcast(): Variable<PodcastEntity> {
        return Variable(PodcastEntity.EMPTY)
    }
}
