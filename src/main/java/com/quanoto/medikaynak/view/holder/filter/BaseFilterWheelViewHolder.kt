/*
 * Base holder for wheel rows that each bind a plain Int; the month and year holders extend it.
 */
package com.quanoto.medikaynak.view.holder.filter

import android.view.View
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseFilterWheelViewHolder(view: View) : AbstractRecyclerViewHolder<Int>(view)
