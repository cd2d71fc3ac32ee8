/*
 * Shows one Pickable as a title and a checkbox, and turns each checkbox change into a
 * SelectPickableEvent sent through BusManager. bind fills the views and adds the event
 * subscription to a CompositeDisposable owned by the holder. unbind clears that disposable, so
 * each bind should be followed by an unbind before the holder is reused.
 */
package com.quanoto.medikaynak.view.holder.pickable

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.Pickable
import com.quanoto.medikaynak.model.event.pickable.SelectPickableEvent
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.checkChanges

internal class PickableSimpleViewHolder(view: View)
    : BasePickableViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_picker_dialog_item)
    )

    private val viewTitleText by lazy { itemView.findViewById<TextView>(R.id.viewTitleText) }

    private val viewStateCheck by lazy { itemView.findViewById<CheckBox>(R.id.viewStateCheck) }

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: Pickable) {
        viewTitleText.text = value.title
        // A null state is shown as unchecked.
        viewStateCheck.isChecked = value.state ?: false

        disposeBag += bindSelectPickableEvent(value)
            .subscribe(BusManager.Companion::send)
    }

    /**
     * clear disposes the subscriptions but keeps the bag usable for the next bind.
     */
    override fun unbind() = disposeBag.clear()

    private fun bindSelectPickableEvent(entity: Pickable) =
        viewStateCheck.checkChanges()
            .map { SelectPickableEvent(entity) }
}
