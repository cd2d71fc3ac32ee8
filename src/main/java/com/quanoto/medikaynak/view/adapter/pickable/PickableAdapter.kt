/*
 * Adapts an injected ObservableList of Pickable items for a fragment-scoped list, leaving data
 * tracking to AbstractRecyclerViewAdapter.
 */
package com.quanoto.medikaynak.view.adapter.pickable

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.Pickable
import com.quanoto.medikaynak.view.holder.pickable.BasePickableViewHolder
import com.quanoto.medikaynak.view.holder.pickable.PickableSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class PickableAdapter
@Inject constructor(dataSet: ObservableList<Pickable>) : AbstractRecyclerViewAdapter<Pickable, BasePickableViewHolder>(dataSet) {
    // viewType is ignored, so every position is inflated as a PickableSimpleViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePickableViewHolder =
            PickableSimpleViewHolder(parent)
}
