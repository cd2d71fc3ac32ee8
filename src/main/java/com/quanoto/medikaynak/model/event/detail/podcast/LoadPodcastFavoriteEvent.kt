/*
 * A marker event with no fields, and because it is a plain class each instance is distinct under
 * equals.
 */
package com.quanoto.medikaynak.model.event.detail.podcast

import org.fs.architecture.mvi.common.Event

class LoadPodcastFavoriteEvent : Event
