package com.quanoto.medikaynak.view.holder.calculation

import android.view.View

import com.quanoto.medikaynak.model.entity.CalculationToolsEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

/**
 * Base ViewHolder for Calculation Tools data.
 */
abstract class BaseCalculationToolViewHolder(
    view: View
) : AbstractRecyclerViewHolder<CalculationToolsEntity>(view) {

}
