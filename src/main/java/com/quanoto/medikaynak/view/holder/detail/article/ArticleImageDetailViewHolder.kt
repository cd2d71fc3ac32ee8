/*
 * Displays an article's image. bind loads imageUrl into an AspectImageView through the
 * GlideRequests passed in at construction, then registers that view with ImageZoomHelper.
 */
package com.quanoto.medikaynak.view.holder.detail.article

import android.view.View
import android.view.ViewGroup

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.scale.ImageZoomHelper
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.widget.AspectImageView

import org.fs.architecture.mvi.util.inflate

class ArticleImageDetailViewHolder : BaseArticleDetailViewHolder {

    constructor(parent: ViewGroup,
                glide: GlideRequests,
    ) : this(parent.inflate(R.layout.view_article_detail_image_item), glide)

    constructor(view: View,
                glide: GlideRequests,
    ) : super(view) {
        this.glide = glide
    }

    private val viewArticleImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewArticleImage) }

    private val glide: GlideRequests

    override fun bind(value: ArticleDetailEntity) {
        // Clearing the view before loading cancels any request still pending from an earlier bind,
        // so a reused holder cannot show the previous article's image.
        glide.clear(viewArticleImage)
        glide.load(value.imageUrl)
                .applyCrop()
                .into(viewArticleImage)
        ImageZoomHelper.viewForZoomable(viewArticleImage)
    }

    override fun unbind() {
    }

}
