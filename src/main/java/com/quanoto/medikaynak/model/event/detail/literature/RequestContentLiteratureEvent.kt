/*
 * Carries an article id and a side-effect flag that defaults to false, as a value-compared MVI
 * event.
 */
package com.quanoto.medikaynak.model.event.detail.literature

import org.fs.architecture.mvi.common.Event

data class RequestContentLiteratureEvent(val articleId: Long, val hasSideEffect: Boolean = false) :
    Event
