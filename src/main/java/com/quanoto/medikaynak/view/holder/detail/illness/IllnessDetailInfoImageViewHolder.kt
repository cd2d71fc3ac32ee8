/*
 * Shows an illness info image in a list row. Each bind loads the entity's imageUrl through the
 * injected GlideRequests into an AspectImageView, then registers that view with ImageZoomHelper.
 */
package com.quanoto.medikaynak.view.holder.detail.illness

import android.view.View
import android.view.ViewGroup
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.scale.ImageZoomHelper
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import com.quanoto.medikaynak.widget.AspectImageView
import org.fs.architecture.mvi.util.inflate

class IllnessDetailInfoImageViewHolder(
    view: View,
    private val glide: GlideRequests
) :
    BaseIllnessDetailInfoViewHolder(view) {

    private val viewIllnessDetailInfoImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewIllnessDetailInfoImage) }

    constructor(parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(
            R.layout.view_illness_detail_info_image_item
        ), glide
    )

    override fun bind(value: IllnessDetailInfoEntity) {
        // Cancels any request left from an earlier binding of this recycled row, so an old image
        // cannot land in the view after the new load starts.
        glide.clear(viewIllnessDetailInfoImage)
        glide.load(value.imageUrl).applyCrop().into(viewIllnessDetailInfoImage)
        ImageZoomHelper.viewForZoomable(viewIllnessDetailInfoImage)
    }

    override fun unbind() {
        // do nothing
    }

}
