/*
 * Shows one profile video entry by writing its formatted date and its title into two text views,
 * and turns each click on the whole item into a SelectVideoEvent sent on the BusManager bus. The
 * click subscription made in bind is kept in a CompositeDisposable that unbind clears. Unbind
 * therefore has to run before the holder is bound to another entry, or one click would send an
 * event for every entry bound since.
 */
package com.quanoto.medikaynak.view.holder.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.util.toVideoDetailBundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ProfileVideoViewHolder(view: View) : BaseProfileViewHolder(view) {

    private val viewVideoTitle by lazy { itemView.findViewById<TextView>(R.id.viewVideoTitle) }
    private val viewVideoDate by lazy { itemView.findViewById<TextView>(R.id.viewVideoDate) }

    /**
     * The day, the full month name and the year are formatted in the device's default locale.
     */
    private val dateFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }
    private val disposeBag by lazy { CompositeDisposable() }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_profile_video_item))

    override fun bind(value: ProfileEntity) {
        // A null date falls back to 0L, so the row shows the epoch's date as seen in the device
        // time zone instead of failing.
        viewVideoDate.text = dateFormat.format(Date(value.date ?: 0L))
        viewVideoTitle.text = value.title
        disposeBag += bindSelectVideoEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /** region Events */
    private fun bindSelectVideoEvent(value: ProfileEntity): Observable<SelectVideoEvent> {
        return itemView.clicks()
                .map { SelectVideoEvent(value.toVideoDetailBundle()) }
    }
    /** endregion */
}
