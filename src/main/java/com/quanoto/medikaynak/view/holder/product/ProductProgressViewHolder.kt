/*
 * Shows a spinner as a list item for any ProductEntity and ignores the bound value. bind turns the
 * indeterminate animation on, and unbind turns it off.
 */
package com.quanoto.medikaynak.view.holder.product

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProductEntity
import org.fs.architecture.mvi.util.inflate

internal class ProductProgressViewHolder(view: View)
    : BaseProductViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        parent.inflate(R.layout.view_progress_item)
    )

    private val viewProgress by lazy { itemView.findViewById<ProgressBar>(R.id.viewContentProgress) }

    override fun bind(value: ProductEntity) = invalidateProgressState(true)

    override fun unbind() = invalidateProgressState(false)

    /**
     * Only the indeterminate flag changes here, and the layout controls visibility.
     */
    private fun invalidateProgressState(showProgress: Boolean) {
        viewProgress.isIndeterminate = showProgress
    }
}
