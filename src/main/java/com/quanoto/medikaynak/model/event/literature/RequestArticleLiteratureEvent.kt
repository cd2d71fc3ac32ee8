/*
 * An MVI event for an article id, where hasSideEffect defaults to false when omitted.
 */
package com.quanoto.medikaynak.model.event.literature

import org.fs.architecture.mvi.common.Event

data class RequestArticleLiteratureEvent(
        val articleId: Long,
        val hasSideEffect: Boolean = false
) : Event
