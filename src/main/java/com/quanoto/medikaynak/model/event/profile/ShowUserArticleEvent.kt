/*
 * Has no state to pass, so creating one needs no arguments.
 */
package com.quanoto.medikaynak.model.event.profile

import org.fs.architecture.mvi.common.Event

class ShowUserArticleEvent : Event
