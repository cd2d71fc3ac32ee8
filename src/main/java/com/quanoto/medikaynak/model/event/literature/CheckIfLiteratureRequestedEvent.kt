/*
 * An MVI event carrying an article id as a Long, with value equality.
 */
package com.quanoto.medikaynak.model.event.literature

import org.fs.architecture.mvi.common.Event

data class CheckIfLiteratureRequestedEvent(val articleId: Long) : Event
