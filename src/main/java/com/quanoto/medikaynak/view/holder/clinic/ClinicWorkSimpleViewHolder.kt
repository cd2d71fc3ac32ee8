/*
 * Shows one clinic work row: bind sets the title, reloads the image through Glide with a crop, and
 * maps row clicks to a SelectClinicWorkEvent holding toClinicDetailBundle's result, sent through
 * BusManager. Each bind adds one subscription to disposeBag, which unbind clears.
 */
package com.quanoto.medikaynak.view.holder.clinic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ClinicWorkEntity
import com.quanoto.medikaynak.model.event.clinic.SelectClinicWorkEvent
import com.quanoto.medikaynak.util.toClinicDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ClinicWorkSimpleViewHolder(
    view: View,
    private val glide: GlideRequests
) : BaseClinicWorkViewHolder(view) {

    /**
     * Holds subscriptions from bind; clear() disposes them while leaving the bag reusable after
     * unbind.
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Found in itemView once on first access and cached for later binds.
     */
    private val viewClinicWorkImage: AspectImageView by lazy {
        itemView.findViewById<AspectImageView>(R.id.viewClinicalWorkImage)
    }
    private val viewClinicWorkTitleText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewClinicalWorkTitleText)
    }


    constructor(parent: ViewGroup, glide: GlideRequests) :
            this(parent.inflate(R.layout.view_clinical_work_simple_item), glide)

    override fun bind(value: ClinicWorkEntity) {
        viewClinicWorkTitleText.text = value.title

        // Drops any pending or shown image from this view's earlier binding before the new load
        // starts.
        glide.clear(viewClinicWorkImage)
        glide.load(value.imageUrl).applyCrop().into(viewClinicWorkImage)

        disposeBag += bindSelectClinicWorkEvent(value).subscribe(BusManager::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectClinicWorkEvent(value: ClinicWorkEntity): Observable<SelectClinicWorkEvent> {
        // The bundle is rebuilt on every click from the entity captured in bind, not once when the
        // subscription is made.
        return itemView.clicks().map { SelectClinicWorkEvent(value.toClinicDetailBundle()) }
    }
}
