/*
 * Common base for pharma list rows, fixing the bound value to PharmaEntity across row layouts.
 */
package com.quanoto.medikaynak.view.holder.detail.pharma

import android.view.View

import com.quanoto.medikaynak.model.entity.PharmaEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePharmaListViewHolder(view: View) : AbstractRecyclerViewHolder<PharmaEntity>(view)
