/*
 * Base holder for article detail rows: theme changes are ignored by default, and the attach and
 * detach hooks do nothing unless a subclass overrides them.
 */
package com.quanoto.medikaynak.view.holder.detail.article

import android.view.View

import com.quanoto.medikaynak.common.base.AbsRecyclerViewHolder
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity

abstract class BaseArticleDetailViewHolder(view: View) : AbsRecyclerViewHolder<ArticleDetailEntity>(view) {

    override fun applyThemeChange(newTheme: ThemeEntity) { }

    open fun attached() { }

    open fun detached() { }
}
