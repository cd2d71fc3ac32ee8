/*
 * Abstract holder base that fixes the bound item type to LearningGroupDetailEntity and adds no
 * members of its own.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.view.View
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseLearningGroupPlaylistViewHolder(view: View) :
    AbstractRecyclerViewHolder<LearningGroupDetailEntity>(view)
