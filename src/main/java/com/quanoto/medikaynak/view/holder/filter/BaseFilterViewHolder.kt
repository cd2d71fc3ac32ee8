/*
 * Base holder for filter list rows that each bind one TagEntity; FilterTagViewHolder extends it.
 */
package com.quanoto.medikaynak.view.holder.filter

import android.view.View
import com.quanoto.medikaynak.model.entity.TagEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseFilterViewHolder(view: View) : AbstractRecyclerViewHolder<TagEntity>(view)
