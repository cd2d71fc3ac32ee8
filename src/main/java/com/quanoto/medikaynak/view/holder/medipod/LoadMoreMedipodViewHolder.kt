/*
 * Shows a "load more" row in the medipod list and turns taps on the whole row into
 * SelectLoadMoreMedipodEvent messages sent through BusManager. bind sets the title and subscribes
 * to the click stream, adding the subscription to a shared CompositeDisposable, and unbind clears
 * it. The holder must be unbound before it is bound again, or a recycled row keeps its old
 * subscription and one tap sends an event for each entity it has shown.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.event.medipod.SelectLoadMoreMedipodEvent
import com.quanoto.medikaynak.util.toLoadMoreMedipodBundle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class LoadMoreMedipodViewHolder(
        view: View
) : BaseMedipodViewHolder(
        view
) {

    //<editor-fold defaultstate="collapsed" desc="Constructors">

    constructor(
            parent: ViewGroup
    ) : this(
            parent.inflate(R.layout.view_medipod_load_more_item)
    )

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Bind Components">

    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * The lookup runs once, on first access, and the view is reused across later binds.
     */
    private val viewTextTitle by lazy {
        itemView.findViewById<TextView>(R.id.viewTextTitle)
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="BaseMedipodViewHolder">

    override fun bind(
            value: MedipodEntity
    ) {
        //TextView
        viewTextTitle.text = value.title

        //Events
        bindSelectLoadMoreMedipodEvent(value)
                .subscribe(BusManager.Companion::send)
                .let { disposeBag += it }
    }

    /**
     * clear rather than dispose leaves the bag open for the next bind's subscription.
     */
    override fun unbind() {
        //Events
        disposeBag.clear()
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Events">

    private fun bindSelectLoadMoreMedipodEvent(
            value: MedipodEntity
    ): Observable<SelectLoadMoreMedipodEvent> =
            itemView.clicks()
                    .map {
                        // Each click builds a fresh bundle from the entity captured at bind time.
                        SelectLoadMoreMedipodEvent(
                                value.toLoadMoreMedipodBundle()
                        )
                    }

    //</editor-fold>
}
