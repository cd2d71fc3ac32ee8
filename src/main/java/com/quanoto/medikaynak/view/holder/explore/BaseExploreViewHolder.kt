/*
 * Serves as the common base type for explore list view holders that bind ExploreEntity values.
 */
package com.quanoto.medikaynak.view.holder.explore

import android.view.View
import com.quanoto.medikaynak.model.entity.ExploreEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseExploreViewHolder(view: View) : AbstractRecyclerViewHolder<ExploreEntity>(view)
