/*
 * An MVI event holding one Boolean that tells whether the player should be shown.
 */
package com.quanoto.medikaynak.model.event.medipod

import org.fs.architecture.mvi.common.Event

class DisplayPlayerStateEvent(val shouldShowPlayer: Boolean) : Event
