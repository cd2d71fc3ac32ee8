/*
 * Event that carries one ExploreEntity; as a data class, events compare by that entity.
 */
package com.quanoto.medikaynak.model.event.explore

import com.quanoto.medikaynak.model.entity.ExploreEntity
import org.fs.architecture.mvi.common.Event

data class LoadExploreSliderEvent(val explore: ExploreEntity) : Event
