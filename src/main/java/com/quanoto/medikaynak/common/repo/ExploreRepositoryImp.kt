/*
 * Supplies explore entries by passing the paging cursor straight to the injected EndpointProxy and
 * returning its Observable unchanged.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExploreRepositoryImp @Inject constructor(private val proxy: EndpointProxy) : ExploreRepository {
    /**
     * A null cursor is forwarded as is.
     */
    override fun explore(cursor: String?): Observable<Resource<List<ExploreEntity>>> {
        return this.proxy.explore(cursor)
    }
}
