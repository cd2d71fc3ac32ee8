/*
 * Gives the in-app browser its initial link state and maps events to intents: a LoadLinkEvent
 * becomes a LoadLinkIntent holding that event's uri, and anything else becomes a NothingIntent.
 */
package com.quanoto.medikaynak.vm.link

import android.net.Uri

import com.quanoto.medikaynak.model.event.link.LoadLinkEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.link.LoadLinkIntent
import com.quanoto.medikaynak.model.model.LinkModel
import com.quanoto.medikaynak.view.link.InAppBrowserActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class InAppBrowserActivityViewModel @Inject constructor(view: InAppBrowserActivityView) :
    AbstractViewModel<LinkModel, InAppBrowserActivityView>(view) {
    /**
     * Begins Idle with Uri.EMPTY rather than null, so the model always carries a non-null Uri.
     */
    override fun initState() = LinkModel(Idle, Uri.EMPTY)
    override fun toIntent(event: Event): Intent =
        if (event is LoadLinkEvent) LoadLinkIntent(event.uri) else NothingIntent<LinkModel>()
}
