/*
 * Shared parent for the search holders, which fixes their bound item type to SearchEntity.
 */
package com.quanoto.medikaynak.view.holder.search

import android.view.View

import com.quanoto.medikaynak.model.entity.SearchEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseSearchViewHolder(view: View) : AbstractRecyclerViewHolder<SearchEntity>(view)
