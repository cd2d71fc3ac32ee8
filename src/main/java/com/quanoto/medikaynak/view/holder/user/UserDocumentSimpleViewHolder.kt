/*
 * Shows one user document row as a formatted date and title, sends a DocumentEvent to BusManager
 * when the row is tapped, and keeps a state button in step with the matching magazine record. bind
 * sets the texts and adds two subscriptions to one CompositeDisposable, and unbind clears it. Each
 * bind must be followed by an unbind before the holder is bound again, or the earlier
 * subscriptions keep sending clicks and updates into the reused views. Magazine updates reach the
 * button through render.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.model.event.DocumentEvent
import com.quanoto.medikaynak.util.async
import com.quanoto.medikaynak.widget.StateImageButton

import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class UserDocumentSimpleViewHolder(
    itemView: View,
    private val proxy: MagazineDaoProxy
) : BaseUserDocumentViewHolder(itemView) {
    override val viewContentActionLayout get() = itemView.findViewById<ConstraintLayout>(R.id.viewContentActionLayout)
    override val viewContentOverlayLayout get() = itemView.findViewById<ConstraintLayout>(R.id.viewContentOverlayLayout)
    private val viewUserDocumentStateButton by lazy { itemView.findViewById<StateImageButton>(R.id.viewUserDocumentStateButton) }
    private val disposeBag by lazy { CompositeDisposable() }
    /**
     * The pattern gives, for example, "05 March 2021", with the month name in the device's default
     * locale.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }
    private val viewDocumentDate by lazy { itemView.findViewById<TextView>(R.id.viewDocumentDate) }
    private val viewDocumentTitle by lazy { itemView.findViewById<TextView>(R.id.viewDocumentTitle) }

    constructor(parent: ViewGroup, proxy: MagazineDaoProxy) : this(
        parent.inflate(R.layout.view_user_document_simple_item, false), proxy
    )

    override fun bind(value: UserDocumentEntity) {
        // A null date falls back to 0L, the epoch, so the row shows that date in local time
        // instead of failing.
        val date = Date(value.date ?: 0L)
        viewDocumentDate.text = dateFormat.format(date)
        viewDocumentTitle.text = value.title
        disposeBag += bindDocumentEvent(value).subscribe(BusManager.Companion::send)
        // A null URL is looked up as String.EMPTY. An error is turned into MagazineEntity.EMPTY,
        // which the filter then drops, so a failed lookup leaves the button unchanged and ends
        // that stream without crashing.
        disposeBag += proxy.notifyOnMagazineByDocumentUrl(value.documentUrl ?: String.EMPTY)
            .async()
            .onErrorReturn { MagazineEntity.EMPTY }
            .filter { it != MagazineEntity.EMPTY }
            .subscribe(::render)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun render(entity: MagazineEntity) = with(entity) {
        viewUserDocumentStateButton.setState(state)
        // The button gets progress as a fraction of contentSize, so 250 of 1000 gives 0.25. A
        // contentSize of zero or less gives 0 instead of an infinite or NaN value.
        viewUserDocumentStateButton.setProgress(if (contentSize > 0) progress.toFloat() / contentSize else 0f)
    }

    private fun bindDocumentEvent(entity: UserDocumentEntity) = itemView.clicks()
        .map {
            // A missing id, URL or title becomes -1 or an empty string, so an event is built on
            // every click. The last argument is always 3.
            DocumentEvent(
                entity.id ?: -1L,
                entity.documentUrl ?: String.EMPTY,
                entity.title ?: String.EMPTY,
                3
            )
        }
}
