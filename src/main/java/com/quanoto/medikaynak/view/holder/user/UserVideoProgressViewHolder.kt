/*
 * Fills a list row with an indeterminate progress bar and ignores the bound UserVideoEntity. It
 * reports null for both the action and overlay layouts.
 */
package com.quanoto.medikaynak.view.holder.user

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.UserVideoEntity
import org.fs.architecture.mvi.util.inflate

class UserVideoProgressViewHolder(view: View) :
    BaseUserVideoViewHolder(view) {

    //region Constructors

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_progress_item))

    //endregion

    //region Views

    private val viewProgress by lazy { itemView.findViewById<ProgressBar>(R.id.viewContentProgress) }

    //endregion

    //region Overrides

    override val viewContentActionLayout: View?
        get() = null

    override val viewContentOverlayLayout: View?
        get() = null

    //endregion

    //region Base Overrides

    override fun bind(value: UserVideoEntity) {
        viewProgress.isIndeterminate = true
    }

    override fun unbind() {
        // Turning indeterminate mode off on unbind stops the animation while the holder waits to
        // be reused; the next bind turns it back on.
        viewProgress.isIndeterminate = false
    }

    //endregion

}
