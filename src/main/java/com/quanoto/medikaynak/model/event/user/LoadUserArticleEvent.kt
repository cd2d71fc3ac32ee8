package com.quanoto.medikaynak.model.event.user

import org.fs.architecture.mvi.common.Event

/**
 * Event with no fields; without a data modifier, its equals falls back to identity.
 */
class LoadUserArticleEvent : Event
