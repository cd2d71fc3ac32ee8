package com.quanoto.medikaynak.model.event

import android.os.Bundle
import org.fs.architecture.mvi.common.Event

/**
 * Carries the custom category detail entity bundle for the detail screen.
 */
data class SelectCustomCategoryDetailEvent(val bundle: Bundle) : Event
