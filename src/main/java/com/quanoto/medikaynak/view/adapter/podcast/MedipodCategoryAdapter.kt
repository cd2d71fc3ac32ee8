/*
 * Shows the items inside a single category row, creating a CategoryMedipodItemViewHolder for every
 * position.
 */
package com.quanoto.medikaynak.view.adapter.podcast

import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.view.holder.medipod.BaseMedipodViewHolder
import com.quanoto.medikaynak.view.holder.medipod.CategoryMedipodItemViewHolder
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class MedipodCategoryAdapter
constructor(dataSet: ObservableList<MedipodEntity>, private val glide: GlideRequests) :
        AbstractRecyclerViewAdapter<MedipodEntity, BaseMedipodViewHolder>(dataSet) {

    // No view types are distinguished, and all holders share the glide instance passed to the
    // constructor rather than one created here.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMedipodViewHolder = CategoryMedipodItemViewHolder(parent, glide)

}
