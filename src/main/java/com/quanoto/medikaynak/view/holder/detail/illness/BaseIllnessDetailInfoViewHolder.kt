/*
 * Common parent that fixes the bound item type to IllnessDetailInfoEntity for illness info row
 * holders.
 */
package com.quanoto.medikaynak.view.holder.detail.illness

import android.view.View
import com.quanoto.medikaynak.model.entity.IllnessDetailInfoEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseIllnessDetailInfoViewHolder(view: View) : AbstractRecyclerViewHolder<IllnessDetailInfoEntity>(view)
