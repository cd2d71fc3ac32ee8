/*
 * Narrows AbstractRecyclerViewHolder to Pickable values so that pickable holders share one bound
 * type.
 */
package com.quanoto.medikaynak.view.holder.pickable

import android.view.View
import com.quanoto.medikaynak.model.entity.Pickable
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePickableViewHolder(view: View)
    : AbstractRecyclerViewHolder<Pickable>(view)
