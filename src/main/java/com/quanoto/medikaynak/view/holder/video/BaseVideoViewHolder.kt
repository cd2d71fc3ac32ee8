/*
 * Abstract base that fixes VideoEntity as the bound value type for video list row holders.
 */
package com.quanoto.medikaynak.view.holder.video

import android.view.View
import com.quanoto.medikaynak.model.entity.VideoEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseVideoViewHolder(view: View) : AbstractRecyclerViewHolder<VideoEntity>(view)
