/*
 * Renders one LearningGroupDetailEntity as a spot row, writing its title into the view with id
 * viewLearningDetailInfoTitle. bind touches only that view and subscribes to nothing, so unbind
 * has nothing to release.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import org.fs.architecture.mvi.util.inflate

class LearningGroupInfoSpotViewHolder(view: View) :
    BaseLearningGroupInfoViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_learninig_info_spot_item)
    )

    /**
     * Lazily resolved on first bind and reused while this holder is recycled.
     */
    private val viewLearningInfoSpotTitle by lazy {
        itemView.findViewById<TextView>(R.id.viewLearningDetailInfoTitle)
    }

    private val viewLearningInfoType by lazy {
        itemView.findViewById<TextView>(R.id.viewLearningDetailInfoType)
    }

    override fun bind(value: LearningGroupDetailEntity) {
        viewLearningInfoSpotTitle.setText(value.title)
    }

    override fun unbind() {

    }


}
