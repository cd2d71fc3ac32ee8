/*
 * Common ArticleEntity-typed supertype shared by the large, small and progress article rows.
 */
package com.quanoto.medikaynak.view.holder.article

import android.view.View
import com.quanoto.medikaynak.model.entity.ArticleEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseArticleViewHolder(view: View) : AbstractRecyclerViewHolder<ArticleEntity>(view)
