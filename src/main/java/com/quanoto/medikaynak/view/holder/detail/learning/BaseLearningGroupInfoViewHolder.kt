/*
 * Shared parent for the paragraph and spot info holders, fixing their bound item type to
 * LearningGroupDetailEntity.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.view.View
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseLearningGroupInfoViewHolder(view: View) :
    AbstractRecyclerViewHolder<LearningGroupDetailEntity>(view)
