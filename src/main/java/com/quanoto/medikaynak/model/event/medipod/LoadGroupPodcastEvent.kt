/*
 * Carries a group id as a Long, and as a plain class it has no value equality.
 */
package com.quanoto.medikaynak.model.event.medipod

import org.fs.architecture.mvi.common.Event

class LoadGroupPodcastEvent(val groupId: Long) : Event
