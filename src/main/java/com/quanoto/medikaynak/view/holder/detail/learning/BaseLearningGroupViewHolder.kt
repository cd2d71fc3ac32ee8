/*
 * Shared parent for the H and P learning group holders, fixing their bound item type to
 * LearningGroupEntity.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.view.View
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseLearningGroupViewHolder(view: View) :
    AbstractRecyclerViewHolder<LearningGroupEntity>(view)
