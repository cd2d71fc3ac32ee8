/*
 * Maps events from the user's document screen to intents for an activity-level MVI view model that
 * begins as Idle with an empty document list. Loading, loading more and removing each produce an
 * intent holding the injected DocumentRepository. Loading more also forwards the event's cursor,
 * and removing forwards its documentId. Any other event yields a NothingIntent typed to
 * UserDocumentModel.
 */
package com.quanoto.medikaynak.vm.user

import com.quanoto.medikaynak.common.repo.DocumentRepository
import com.quanoto.medikaynak.model.event.user.LoadMoreUserDocumentEvent
import com.quanoto.medikaynak.model.event.user.LoadUserDocumentEvent
import com.quanoto.medikaynak.model.event.user.RemoveUserDocumentEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.user.LoadMoreUserDocumentIntent
import com.quanoto.medikaynak.model.intent.user.LoadUserDocumentIntent
import com.quanoto.medikaynak.model.intent.user.RemoveUserDocumentIntent
import com.quanoto.medikaynak.model.model.UserDocumentModel
import com.quanoto.medikaynak.view.user.UserDocumentActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class UserDocumentActivityViewModel @Inject constructor(private val documentRepository: DocumentRepository, view: UserDocumentActivityView): AbstractViewModel<UserDocumentModel, UserDocumentActivityView>(view) {
    override fun initState(): UserDocumentModel {
        return UserDocumentModel(Idle, listOf())
    }

    override fun toIntent(event: Event): Intent {
        // Each is check smart-casts the event, so cursor and documentId are read straight from it
        // and passed unchanged. Events that match no branch produce a NothingIntent rather than an
        // error.
        return when(event) {
            is LoadUserDocumentEvent -> LoadUserDocumentIntent(documentRepository)
            is LoadMoreUserDocumentEvent -> LoadMoreUserDocumentIntent(event.cursor, documentRepository)
            is RemoveUserDocumentEvent -> RemoveUserDocumentIntent(event.documentId, documentRepository)
            else -> NothingIntent<UserDocumentModel>()
        }
    }
}
