/*
 * Abstract recycler holder for a VideoDetailEntity whose applyThemeChange does nothing, so
 * subclasses react to themes only by overriding it.
 */
package com.quanoto.medikaynak.view.holder.detail.video

import android.view.View
import com.quanoto.medikaynak.common.base.AbsRecyclerViewHolder
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.VideoDetailEntity

abstract class BaseVideoDetailInfoViewHolder : AbsRecyclerViewHolder<VideoDetailEntity> {
    constructor(view: View) : super(view)

    override fun applyThemeChange(newTheme: ThemeEntity) {}
}
