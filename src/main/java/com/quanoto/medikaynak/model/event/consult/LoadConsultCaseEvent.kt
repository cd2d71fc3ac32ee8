/*
 * MVI Event holding one CategoryEntity; as a data class, equal categories give equal events.
 */
package com.quanoto.medikaynak.model.event.consult

import com.quanoto.medikaynak.model.entity.CategoryEntity
import org.fs.architecture.mvi.common.Event

data class LoadConsultCaseEvent(
    val category: CategoryEntity
) : Event
