/*
 * Shows one user note as a date and title row and turns taps on the row into a SelectNoteEvent
 * sent through BusManager. bind fills both texts and subscribes to row clicks, keeping the
 * subscription in a CompositeDisposable. unbind clears that bag, so a recycled row sends events
 * only for the value bound since the last unbind.
 */
package com.quanoto.medikaynak.view.holder.detail.digipath

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserNoteEntity
import com.quanoto.medikaynak.model.event.detail.digipath.SelectNoteEvent
import com.quanoto.medikaynak.util.toNoteDetailBundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class UserNoteSimpleViewHolder(view: View) : BaseUserNoteViewHolder(view) {

    /**
     * Resolved with findViewById on every access rather than cached like the text views below.
     */
    override val viewContentActionLayout: View? get() =
        itemView.findViewById<ConstraintLayout>(R.id.viewContentActionLayout)

    override val viewContentOverlayLayout: View? get() =
        itemView.findViewById<ConstraintLayout>(R.id.viewContentOverlayLayout)

    /**
     * Holds click subscriptions between bind and unbind; clear() disposes them and leaves the bag
     * usable for the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    @delegate:SuppressLint("ConstantLocale")
    private val dateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }

    private val viewUserNoteDateText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewNoteDate)
    }

    private val viewUserNoteTitleText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewNoteTitle)
    }

    constructor(parent: ViewGroup)
            : this(parent.inflate(R.layout.view_user_note_simple_item))

    override fun bind(value: UserNoteEntity) {
        // Date
        val date = Date(value.date ?: 0L)
        val dateString = dateFormat.format(date)
        viewUserNoteDateText.text = dateString

        // Title
        viewUserNoteTitleText.text = value.title

        // Select entity
        disposeBag += bindSelectNoteEvent(value).subscribe {
            BusManager.send(it)
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectNoteEvent(value: UserNoteEntity): Observable<SelectNoteEvent> =
        itemView.clicks().map {
            SelectNoteEvent(value.toNoteDetailBundle())
        }

}
