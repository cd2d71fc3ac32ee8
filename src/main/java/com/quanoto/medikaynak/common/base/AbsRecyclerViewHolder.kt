/*
 * Base holder that the adapter can restyle. Every subclass must apply a new theme itself.
 */
package com.quanoto.medikaynak.common.base

import android.view.View

import com.quanoto.medikaynak.common.theme.ThemeEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class AbsRecyclerViewHolder<D>(view: View) : AbstractRecyclerViewHolder<D>(view) {

    abstract fun applyThemeChange(newTheme: ThemeEntity)
}
