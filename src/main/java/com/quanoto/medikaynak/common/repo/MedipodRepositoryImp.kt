/*
 * Implements podcast access by forwarding each call, with its ids and paging cursor, to the
 * injected EndpointProxy and returning that Observable unchanged. The null cursor default comes
 * from the interface, because Kotlin overrides inherit defaults, so callers through either type
 * may omit it.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MedipodRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : MedipodRepository {
    override fun podcasts(cursor: String?): Observable<Resource<List<MedipodEntity>>> {
        return proxy.podcasts(cursor)
    }

    override fun podcasts(groupId: Long, cursor: String?): Observable<Resource<List<PodcastEntity>>> {
        return proxy.podcasts(groupId, cursor)
    }

    override fun podcastGroups(cursor: String?): Observable<Resource<List<PodcastGroupEntity>>> {
        return proxy.podcastGroups(cursor)
    }

    /**
     * Overload resolution separates this from the cursor-only version by the leading Long
     * categoryId.
     */
    override fun podcastGroups(categoryId: Long, cursor: String?): Observable<Resource<List<PodcastGroupEntity>>> {
        return proxy.podcastGroups(categoryId, cursor)
    }

    override fun favorites(cursor: String?): Observable<Resource<List<PodcastEntity>>> {
        return proxy.favorites(cursor)
    }

    /**
     * The id and contentType pass through unchanged; the contentType string is not checked in this
     * class.
     */
    override fun removeFavorite(id: Long, contentType: String): Observable<Resource<Boolean>> {
        return proxy.removeFavorite(id, contentType)
    }

    override fun addFavorite(id: Long, contentType: String): Observable<Resource<Boolean>> {
        return proxy.addFavorite(id, contentType)
    }
}
