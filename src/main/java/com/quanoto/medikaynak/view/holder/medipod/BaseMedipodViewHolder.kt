/*
 * Fixes the bound item type to MedipodEntity for the medipod row holders that extend it.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.view.View

import com.quanoto.medikaynak.model.entity.MedipodEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseMedipodViewHolder constructor(view: View) : AbstractRecyclerViewHolder<MedipodEntity>(view)
