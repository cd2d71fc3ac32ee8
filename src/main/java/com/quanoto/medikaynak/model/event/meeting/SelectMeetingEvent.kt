package com.quanoto.medikaynak.model.event.meeting

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

/**
 * Carries the meeting bundle (number, password, host flag) that the join helper reads.
 */
data class SelectMeetingEvent(val bundle: Bundle) : Event
