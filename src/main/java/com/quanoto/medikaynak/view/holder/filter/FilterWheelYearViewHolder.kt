/*
 * Shows a year in a wheel row by writing the bound Int as text.
 */
package com.quanoto.medikaynak.view.holder.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import org.fs.architecture.mvi.util.inflate

class FilterWheelYearViewHolder(view: View) : BaseFilterWheelViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_filter_wheel_item))

    private val viewTitleText: TextView by lazy { itemView.findViewById(R.id.viewTitleText) }

    override fun bind(value: Int) {
        // The template adds no grouping separator, so 12345 shows as 12345, not 12,345.
        viewTitleText.text = "$value"
    }

    /**
     * Holds no subscriptions, so there is nothing to release.
     */
    override fun unbind() {

    }
}
