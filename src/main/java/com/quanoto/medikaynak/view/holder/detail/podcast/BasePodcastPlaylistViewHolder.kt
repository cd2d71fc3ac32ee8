/*
 * Abstract holder base that fixes the bound item type of playlist rows to PodcastEntity.
 */
package com.quanoto.medikaynak.view.holder.detail.podcast

import android.view.View
import com.quanoto.medikaynak.model.entity.PodcastEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePodcastPlaylistViewHolder(view: View) : AbstractRecyclerViewHolder<PodcastEntity>(view)
