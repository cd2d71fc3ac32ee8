/*
 * Feeds integer values, either years or months, to a wheel-style RecyclerView. The holder kind is
 * fixed by the style given at construction, so one adapter instance renders only one kind of
 * value, and month is used when no style is passed.
 */
package com.quanoto.medikaynak.view.adapter.filter

import android.view.ViewGroup

import com.quanoto.medikaynak.view.holder.filter.BaseFilterWheelViewHolder
import com.quanoto.medikaynak.view.holder.filter.FilterWheelMonthViewHolder
import com.quanoto.medikaynak.view.holder.filter.FilterWheelYearViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class FilterWheelAdapter(dataSet: ObservableList<Int>, private val style: Int = STYLE_MONTH) : AbstractRecyclerViewAdapter<Int, BaseFilterWheelViewHolder>(dataSet) {

    /**
     * viewType is ignored here. An unrecognised style is accepted by the constructor and only
     * throws once the first holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFilterWheelViewHolder =
            when (style) {
                STYLE_YEAR -> FilterWheelYearViewHolder(parent)
                STYLE_MONTH -> FilterWheelMonthViewHolder(parent)
                else -> throw IllegalArgumentException("we can not recognize style for $style")
            }

    companion object {
        const val STYLE_YEAR: Int = 1
        const val STYLE_MONTH: Int = 2
    }
}
