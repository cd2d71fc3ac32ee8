/*
 * Maps fragment events to intents for the content screen. Only LoadContentEvent leads to real
 * work, by carrying its id into a LoadContentIntent; every other event becomes a NothingIntent.
 */
package com.quanoto.medikaynak.vm

import com.quanoto.medikaynak.model.event.LoadContentEvent
import com.quanoto.medikaynak.model.intent.LoadContentIntent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.model.ContentModel
import com.quanoto.medikaynak.view.ContentFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ContentFragmentViewModel @Inject
constructor(
    view: ContentFragmentView
) : AbstractViewModel<ContentModel, ContentFragmentView>(view) {

    override fun initState(): ContentModel {
        // Initial state before any event arrives: Idle, with -1 in the second field.
        return ContentModel(Idle, -1)
    }

    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadContentEvent -> {
                // Only the event's id is passed on; nothing else from the event reaches the
                // intent.
                LoadContentIntent(event.id)
            }
            else -> NothingIntent<ContentModel>()
        }
    }

}
