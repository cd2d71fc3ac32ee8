/*
 * Abstract holder base that fixes the bound item type of category rows to PodcastGroupEntity.
 */
package com.quanoto.medikaynak.view.holder.detail.podcast

import android.view.View
import com.quanoto.medikaynak.model.entity.PodcastGroupEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePodcastCategoryViewHolder(view: View) : AbstractRecyclerViewHolder<PodcastGroupEntity>(view)
