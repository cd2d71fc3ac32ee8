/*
 * Renders one setting as a list row and turns taps on that row into SelectSettingEvent values
 * passed to BusManager's send. bind fills the title and subscribes to clicks, and unbind drops
 * that subscription, so each bind should be matched by an unbind before the holder is reused.
 */
package com.quanoto.medikaynak.view.holder.setting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.SettingEntity
import com.quanoto.medikaynak.model.event.setting.SelectSettingEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

/**
 * Represent [SettingEntity] data.
 *
 */
class SettingSimpleViewHolder(view: View) : BaseSettingViewHolder(view) {

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }
    private val viewSettingTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewSettingTitle) }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_setting_item))

    override fun bind(value: SettingEntity) {
        viewSettingTitle.text = value.title
        // Each click is routed to BusManager.send, and the subscription is kept in disposeBag so
        // unbind can stop it.
        disposeBag += bindSelectSettingEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        // clear, unlike dispose, leaves the bag usable for the next bind.
        disposeBag.clear()
    }

    /**
     * A null stringRes maps to 0, so such a click sends SelectSettingEvent(0).
     */
    private fun bindSelectSettingEvent(value: SettingEntity): Observable<SelectSettingEvent> = itemView.clicks()
        .map { SelectSettingEvent(value.stringRes ?: 0) }

}
