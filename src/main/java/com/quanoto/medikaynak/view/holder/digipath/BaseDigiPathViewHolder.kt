/*
 * Common supertype for the holders that bind a DigiPathEntity, so progress and simple rows share
 * one holder type.
 */
package com.quanoto.medikaynak.view.holder.digipath

import android.view.View

import com.quanoto.medikaynak.model.entity.DigiPathEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseDigiPathViewHolder(
    view: View
) : AbstractRecyclerViewHolder<DigiPathEntity>(view)
