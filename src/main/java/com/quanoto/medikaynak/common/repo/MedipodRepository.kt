/*
 * Declares podcast access: paged lists of podcasts, podcast groups and favorites, optionally
 * narrowed by a group or category id, plus adding and removing favorites. Every paged call's
 * cursor defaults to null.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface MedipodRepository {
    fun podcasts(cursor: String? = null): Observable<Resource<List<MedipodEntity>>>
    fun podcasts(groupId: Long, cursor: String? = null): Observable<Resource<List<PodcastEntity>>>
    fun podcastGroups(cursor: String? = null): Observable<Resource<List<PodcastGroupEntity>>>
    fun podcastGroups(categoryId: Long, cursor: String? = null): Observable<Resource<List<PodcastGroupEntity>>>
    fun favorites(cursor: String? = null): Observable<Resource<List<PodcastEntity>>>
    /**
     * Favorite changes take an id plus a contentType string and report a Boolean Resource.
     */
    fun removeFavorite(id: Long, contentType: String): Observable<Resource<Boolean>>
    fun addFavorite(id: Long, contentType: String): Observable<Resource<Boolean>>
}
