/*
 * Displays an article image together with its caption text. bind sets the caption, then loads
 * imageUrl into the AspectImageView through the GlideRequests given at construction and registers
 * the view with ImageZoomHelper. applyThemeChange scales only the caption, and unbind clears the
 * holder's CompositeDisposable.
 */
package com.quanoto.medikaynak.view.holder.detail.article

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.scale.ImageZoomHelper
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.widget.AspectImageView

import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.util.inflate

class ArticleImageWithCaptionDetailViewHolder : BaseArticleDetailViewHolder {

    constructor(parent: ViewGroup,
                glide: GlideRequests,
    ) : this(parent.inflate(R.layout.view_article_detail_image_with_caption_item), glide)

    constructor(view: View,
                glide: GlideRequests,
    ) : super(view) {
        this.glide = glide
    }

    /**
     * clear() disposes whatever the bag holds but, unlike dispose(), leaves the bag usable for
     * later binds.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    private val viewArticleImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewArticleImage) }

    private val viewArticleCaption by lazy { itemView.findViewById<TextView>(R.id.viewArticleCaption) }

    private val glide: GlideRequests

    override fun bind(value: ArticleDetailEntity) {
        viewArticleCaption.text = value.caption
        // Clearing before load cancels a request left over from a previous bind of this reused
        // holder.
        glide.clear(viewArticleImage)
        glide.load(value.imageUrl)
                .applyCrop()
                .into(viewArticleImage)
        ImageZoomHelper.viewForZoomable(viewArticleImage)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * The caption's size is fontScale times its 24 sp base, so a fontScale of 0.8 gives 19.2 sp.
     */
    override fun applyThemeChange(newTheme: ThemeEntity) {
        viewArticleCaption.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                newTheme.fontScale * (fontMetrics[R.id.viewArticleCaption] ?: 1f))
    }

    companion object {
        @JvmField
        val fontMetrics: SparseArray<Float> = SparseArray<Float>().apply {
            put(R.id.viewArticleCaption, 24f)
        }
    }

}
