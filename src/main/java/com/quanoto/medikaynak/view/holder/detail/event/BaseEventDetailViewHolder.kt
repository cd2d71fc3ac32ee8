/*
 * Base for event detail view holders bound to EventDetailEntity, supplying an empty theme hook so
 * holders without scalable text need not override it.
 */
package com.quanoto.medikaynak.view.holder.detail.event

import android.view.View
import com.quanoto.medikaynak.common.base.AbsRecyclerViewHolder
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.EventDetailEntity

abstract class BaseEventDetailViewHolder(view: View) : AbsRecyclerViewHolder<EventDetailEntity>(view) {

    // no theme-dependent views by default
    override fun applyThemeChange(newTheme: ThemeEntity) {
    }
}
