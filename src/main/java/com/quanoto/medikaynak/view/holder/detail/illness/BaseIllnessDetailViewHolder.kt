/*
 * Common parent that fixes the bound item type to IllnessDetailEntity for illness detail row
 * holders.
 */
package com.quanoto.medikaynak.view.holder.detail.illness

import android.view.View
import com.quanoto.medikaynak.model.entity.IllnessDetailEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseIllnessDetailViewHolder(view: View) : AbstractRecyclerViewHolder<IllnessDetailEntity>(view)
