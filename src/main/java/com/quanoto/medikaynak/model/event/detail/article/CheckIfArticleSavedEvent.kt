/*
 * MVI Event holding one Long article id; data-class equality compares events by that id.
 */
package com.quanoto.medikaynak.model.event.detail.article

import org.fs.architecture.mvi.common.Event

data class CheckIfArticleSavedEvent(
    val articleId: Long
) : Event
