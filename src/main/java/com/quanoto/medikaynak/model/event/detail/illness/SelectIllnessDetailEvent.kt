/*
 * MVI Event wrapping an Android Bundle; its generated equals delegates to the Bundle's own equals.
 */
package com.quanoto.medikaynak.model.event.detail.illness

import android.os.Bundle

import org.fs.architecture.mvi.common.Event

data class SelectIllnessDetailEvent(
        val bundle: Bundle
) : Event
