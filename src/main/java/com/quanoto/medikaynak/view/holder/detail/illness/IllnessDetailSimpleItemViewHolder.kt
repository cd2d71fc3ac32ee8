/*
 * Shows an illness detail's title in a tappable row. While the row is bound, each click becomes a
 * SelectIllnessDetailEvent carrying the entity's info bundle, and that event is passed to
 * BusManager.send. bind sets the text and subscribes, and unbind clears the subscriptions, so each
 * bind must be paired with an unbind.
 */
package com.quanoto.medikaynak.view.holder.detail.illness

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import com.quanoto.medikaynak.model.event.detail.illness.SelectIllnessDetailEvent
import com.quanoto.medikaynak.util.toIllnessDetailInfoBundle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class IllnessDetailSimpleItemViewHolder(view: View) :
    BaseIllnessDetailViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_illness_detail_simple_item)
    )

    /**
     * Holds the click subscriptions between bind and unbind. Calling clear rather than dispose
     * keeps the bag usable for the next bind.
     */
    private val disposeBag by lazy {
        CompositeDisposable()
    }

    private val viewIllnessDetailTitle: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewIllnessDetailTitle)
    }

    override fun bind(value: IllnessDetailEntity) {
        viewIllnessDetailTitle.setText(value.title)

        disposeBag += bindSelectIllnessDetailEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * The bundle is built inside map, so it is rebuilt on every click from the entity captured at
     * bind time.
     */
    private fun bindSelectIllnessDetailEvent(value: IllnessDetailEntity): Observable<SelectIllnessDetailEvent> {
        return itemView.clicks()
            .map { SelectIllnessDetailEvent(bundle = value.toIllnessDetailInfoBundle()) }
    }
}
