/*
 * Forwards every treatment query to EndpointProxy and returns the proxy's Observable untouched.
 * The class keeps no list of treatments, so each call to treatment() goes back to the proxy rather
 * than reusing an earlier result.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity
import com.quanoto.medikaynak.net.EndpointProxy
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope only shares the proxy reference; nothing else is held.
 */
@Singleton
class TreatmentRepositoryImp @Inject constructor(
    private val proxy: EndpointProxy
) : TreatmentRepository {
    override fun treatment(): Observable<Resource<List<TreatmentEntity>>> {
        return proxy.treatment()
    }

    /**
     * The id is passed through as given; no range or existence check is made here.
     */
    override fun treatmentArticle(treatmentId: Long): Observable<Resource<List<TreatmentArticleEntity>>> {
        return proxy.treatmentArticle(treatmentId)
    }

    override fun treatmentDescription(treatmentId: Long): Observable<Resource<List<TreatmentDescriptionEntity>>> {
        return proxy.treatmentDescription(treatmentId)
    }

    override fun treatmentIllness(treatmentId: Long): Observable<Resource<List<TreatmentIllnessEntity>>> {
        return proxy.treatmentIllness(treatmentId)
    }

}
