/*
 * Shows a playlist section heading by putting the entity's title into its single text view. It
 * subscribes to nothing, so unbind has nothing to release.
 */
package com.quanoto.medikaynak.view.holder.detail.learning

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity

import org.fs.architecture.mvi.util.inflate

class LearningGroupPlaylistTitleViewHolder(view: View) :
    BaseLearningGroupPlaylistViewHolder(view) {
    private val viewTitleText by lazy { itemView.findViewById<TextView>(R.id.viewTitleText) }

    /**
     * Inflates the title item layout against the parent.
     */
    constructor(parent: ViewGroup) : this(
        parent.inflate(
            R.layout.view_learning_playlist_title_item
        )
    )

    override fun bind(value: LearningGroupDetailEntity) {
        viewTitleText.text = value.title
    }

    override fun unbind() {

    }
}
