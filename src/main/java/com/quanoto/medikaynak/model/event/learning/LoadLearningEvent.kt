/*
 * A payload-free MVI event, and as a plain class its equality is instance identity.
 */
package com.quanoto.medikaynak.model.event.learning

import org.fs.architecture.mvi.common.Event

class LoadLearningEvent : Event
