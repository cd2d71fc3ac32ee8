package com.quanoto.medikaynak.view.holder.learning

import android.view.View
import com.quanoto.medikaynak.model.entity.LearningEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

/**
 * {@inheritDoc}
 */
abstract class BaseLearningViewHolder(view: View) : AbstractRecyclerViewHolder<LearningEntity>(view)
