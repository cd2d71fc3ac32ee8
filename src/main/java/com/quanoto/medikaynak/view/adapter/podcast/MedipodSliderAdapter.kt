/*
 * Lists the entities of a slider row, building a SliderMedipodItemViewHolder for every position.
 */
package com.quanoto.medikaynak.view.adapter.podcast

import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.view.holder.medipod.BaseMedipodViewHolder
import com.quanoto.medikaynak.view.holder.medipod.SliderMedipodItemViewHolder
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class MedipodSliderAdapter
constructor(dataSet: ObservableList<MedipodEntity>, private val glide: GlideRequests) :
        AbstractRecyclerViewAdapter<MedipodEntity, BaseMedipodViewHolder>(dataSet) {

    // viewType is ignored, and each holder reuses the glide instance from the constructor, so this
    // adapter creates no request manager itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMedipodViewHolder = SliderMedipodItemViewHolder(parent, glide)

}
