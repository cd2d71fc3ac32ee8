/*
 * Supplies RecyclerView rows for an injected, activity-scoped observable list of SettingEntity
 * items, using a single layout kind.
 */
package com.quanoto.medikaynak.view.adapter.setting

import android.view.ViewGroup
import com.quanoto.medikaynak.model.entity.SettingEntity
import com.quanoto.medikaynak.view.holder.setting.BaseSettingViewHolder
import com.quanoto.medikaynak.view.holder.setting.SettingSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class SettingAdapter @Inject
constructor(dataSet: ObservableList<SettingEntity>) :
        AbstractRecyclerViewAdapter<SettingEntity, BaseSettingViewHolder>(dataSet) {

    // viewType is ignored, so every row, whatever type the base class reports, gets a new
    // SettingSimpleViewHolder built on parent.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSettingViewHolder {
        return SettingSimpleViewHolder(parent)
    }
}
