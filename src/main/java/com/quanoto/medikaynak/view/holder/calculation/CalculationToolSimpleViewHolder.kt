/*
 * Shows one calculation tool in a list row, with its title and tag text, and turns every tap on
 * the row into a SelectCalculationToolsEvent sent through BusManager. bind fills the text views
 * and adds the click subscription to disposeBag. unbind clears that bag, so a recycled holder
 * stops forwarding clicks for the entity it showed before.
 */
package com.quanoto.medikaynak.view.holder.calculation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.CalculationToolsEntity
import com.quanoto.medikaynak.model.event.calculation.SelectCalculationToolsEvent
import com.quanoto.medikaynak.util.toCalculationToolsDetailBundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

/**
 * Simple ViewHolder for Calculation Tools item.
 */
internal class CalculationToolSimpleViewHolder(
    view: View
) : BaseCalculationToolViewHolder(view) {

    /**
     * Inflates view_calculation_tools_item into the given parent and hands the resulting view to
     * the primary constructor.
     */
    internal constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_calculation_tools_item))

    private val disposeBag by lazy { CompositeDisposable() }

    private val viewCalculationText by lazy { itemView.findViewById<TextView>(R.id.viewCalculationText) }
    private val viewTagText by lazy { itemView.findViewById<TextView>(R.id.viewTagText) }

    override fun bind(value: CalculationToolsEntity) {
        viewCalculationText.text = value.title
        // The tag is nullable; when it is missing, the tag view's text is set to null and shows
        // nothing.
        viewTagText.text = value.tag?.text

        // The subscription stays in disposeBag until unbind clears it, so the holder has to be
        // unbound before it is bound again.
        disposeBag += bindSelectCalculationToolsEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * The detail bundle is built at click time from the entity captured when bind ran.
     */
    private fun bindSelectCalculationToolsEvent(value: CalculationToolsEntity): Observable<SelectCalculationToolsEvent> =
        itemView.clicks().map { SelectCalculationToolsEvent(value.toCalculationToolsDetailBundle()) }

}
