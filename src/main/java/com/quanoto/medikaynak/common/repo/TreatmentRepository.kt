/*
 * Declares the treatment reads: a full treatment list, plus three detail lists keyed by a
 * treatment's id.
 */
package com.quanoto.medikaynak.common.repo

import com.quanoto.medikaynak.model.entity.TreatmentArticleEntity
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.entity.TreatmentIllnessEntity
import com.quanoto.medikaynak.net.model.response.Resource
import io.reactivex.Observable

interface TreatmentRepository {

    /**
     * Takes no argument, so its ids are presumably what the other three methods take.
     */
    fun treatment(): Observable<Resource<List<TreatmentEntity>>>

    /**
     * Each id-based method returns a list even when one treatment is asked for.
     */
    fun treatmentArticle(treatmentId: Long): Observable<Resource<List<TreatmentArticleEntity>>>

    fun treatmentDescription(treatmentId: Long): Observable<Resource<List<TreatmentDescriptionEntity>>>

    fun treatmentIllness(treatmentId: Long): Observable<Resource<List<TreatmentIllnessEntity>>>

}
