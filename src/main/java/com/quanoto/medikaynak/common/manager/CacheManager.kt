/*
 * Reads the cached CategoryEntity list as an Observable and stores a new list as a Completable.
 */
package com.quanoto.medikaynak.common.manager

import com.quanoto.medikaynak.model.entity.CategoryEntity

import io.reactivex.Completable
import io.reactivex.Observable

interface CacheManager {
    fun loadCache(): Observable<List<CategoryEntity>>

    fun invokeCache(data: List<CategoryEntity>): Completable
}
