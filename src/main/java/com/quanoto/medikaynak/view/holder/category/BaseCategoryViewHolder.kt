package com.quanoto.medikaynak.view.holder.category

import android.view.View

import com.quanoto.medikaynak.model.entity.CategoryEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

/**
 * Defines a base ViewHolder for all Category related sections.
 */
abstract class BaseCategoryViewHolder(
    view: View
) : AbstractRecyclerViewHolder<CategoryEntity>(view)
