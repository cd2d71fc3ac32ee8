/*
 * Fills the list's loading row with a spinner; the ArticleEntity passed to bind is ignored.
 */
package com.quanoto.medikaynak.view.holder.article

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ArticleEntity
import org.fs.architecture.mvi.util.inflate

class ArticleProgressViewHolder(view: View) : BaseArticleViewHolder(view) {

    private val viewProgress by lazy {
        itemView.findViewById<ProgressBar>(R.id.viewContentProgress)
    }

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item))

    override fun bind(value: ArticleEntity) {
        invalidateProgressState(showProgress = true)
    }

    override fun unbind() {
        invalidateProgressState(showProgress = false)
    }

    /**
     * Turning indeterminate mode on starts the spinner animation on bind; unbind turns it off.
     */
    private fun invalidateProgressState(showProgress: Boolean) {
        viewProgress.isIndeterminate = showProgress
    }
}
