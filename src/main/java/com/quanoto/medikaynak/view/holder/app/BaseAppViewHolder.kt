/*
 * Common base for recycler view holders that show AppEntity items, fixing the bound type.
 */
package com.quanoto.medikaynak.view.holder.app

import android.view.View
import com.quanoto.medikaynak.model.entity.AppEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseAppViewHolder(view: View) :
    AbstractRecyclerViewHolder<AppEntity>(view)
