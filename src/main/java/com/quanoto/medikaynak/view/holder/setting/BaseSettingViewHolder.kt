/*
 * Declares the common abstract row holder type for lists whose items are SettingEntity values.
 */
package com.quanoto.medikaynak.view.holder.setting

import android.view.View

import com.quanoto.medikaynak.model.entity.SettingEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseSettingViewHolder(view: View) : AbstractRecyclerViewHolder<SettingEntity>(view)
