/*
 * Shows a tag's text and checked state in a filter row and posts a SelectFilterTagEvent on the bus
 * whenever the check box reports a change. bind fills the views and then adds a check-change
 * subscription to disposeBag. unbind clears that bag, so it has to run before the holder is
 * rebound, or a recycled row would keep posting events for its earlier tags.
 */
package com.quanoto.medikaynak.view.holder.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.event.filter.SelectFilterTagEvent
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.checkChanges

class FilterTagViewHolder(view: View) : BaseFilterViewHolder(view) {

    constructor(parent: ViewGroup): this(parent.inflate(R.layout.view_filter_item))

    private val disposeBag by lazy { CompositeDisposable() }

    private val viewTitleText by lazy { itemView.findViewById<TextView>(R.id.viewTitleText)}
    private val viewStateCheck by lazy { itemView.findViewById<AppCompatCheckBox>(R.id.viewStateCheck)}

    override fun bind(value: TagEntity) {
        viewTitleText.text = value.text
        // A null state is shown as unchecked.
        viewStateCheck.isChecked = value.state ?: false
        // The event carries the entity captured at bind time, not the new checked value.
        disposeBag += bindSelectFilterTagEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        // clear() disposes the current subscriptions but leaves the bag usable for the next bind,
        // which dispose() would not.
        disposeBag.clear()
    }

    private fun bindSelectFilterTagEvent(entity: TagEntity) = viewStateCheck.checkChanges().map {
        SelectFilterTagEvent(entity)
    }
}
