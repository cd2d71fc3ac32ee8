package com.quanoto.medikaynak.model.event.explore

import org.fs.architecture.mvi.common.Event

/**
 * Has no fields, and every instance differs from every other under equals.
 */
class LoadExploreEvent : Event
