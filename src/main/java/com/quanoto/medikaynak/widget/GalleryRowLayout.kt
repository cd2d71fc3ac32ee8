/*
 * Shows up to three gallery images in a horizontal row of equal-width cells and turns taps on them
 * into selection events sent through BusManager. Assigning dataSet re-renders the row.
 * galleryDataSet is a separate list that is read only when a cell is tapped, to build the event's
 * image list and position, so a tap sees whatever that list holds at that moment. Click
 * subscriptions are kept in disposeBag and cleared at the start of each render.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.ImageEntity
import com.quanoto.medikaynak.model.event.SelectGalleryItemEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class GalleryRowLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes style: Int = 0
) : LinearLayout(context, attrs, style) {

    /**
     * Width 0 with weight 1 under weightSum 3 gives each cell a third of the row, and lpMargin
     * adds a start gap for the cells after the first.
     */
    private val lp by lazy {
        LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }
    private val lpMargin by lazy {
        LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).also {
            it.marginStart = resources.getDimensionPixelSize(R.dimen.dp4)
        }
    }

    private val factory by lazy {
        LayoutInflater.from(context)
    }
    private val glide by lazy {
        GlideApp.with(this)
    }
    private val disposeBag by lazy {
        CompositeDisposable()
    }
    var dataSet: List<ArticleDetailEntity> = emptyList()
        set(value) {
            field = value
            render(value)
        }
    var galleryDataSet: List<ArticleDetailEntity> = emptyList()

    init {
        orientation = HORIZONTAL
        weightSum = 3f
    }

    private fun render(array: List<ArticleDetailEntity>) {
        // Drops the click subscriptions of the cells about to be removed so they do not pile up
        // across renders.
        disposeBag.clear()
        removeAllViews()
        val size = array.size
        // Three cells are always added, but only the first three entries get images. Cells past
        // the end of the list stay empty and have no click handler; for example, a two-entry list
        // leaves the third cell blank.
        repeat(3) { index ->
            val view = factory.inflate(R.layout.view_article_detail_gallery_image_item, this, false)
            val params = if (index == 0) lp else lpMargin
            addView(view, params)
            if (size > index) {
                val entity = array[index]
                glide.clear(view.findViewById<AspectImageView>(R.id.viewArticleImage))
                glide.load(entity.imageUrl)
                        .applyCrop()
                        .into(view.findViewById<AspectImageView>(R.id.viewArticleImage))
                disposeBag += bindSelectGalleryItemEvent(view, entity)
                        .subscribe(BusManager.Companion::send)
            }
        }
    }

    private fun bindSelectGalleryItemEvent(view: View, entity: ArticleDetailEntity)
            : Observable<SelectGalleryItemEvent> {
        return view.findViewById<AspectImageView>(R.id.viewArticleImage)
                .clicks()
                .map { SelectGalleryItemEvent(entity.toBundle()) }
    }

    private fun ArticleDetailEntity.toBundle(): Bundle {
        val bundle = Bundle()
        val dataSet = galleryDataSet.map { ImageEntity(it.imageUrl) }
        bundle.putParcelableArrayList("bundle.args.data.set", ArrayList(dataSet))
        // Matched by equality against galleryDataSet, so an entity that is not in that list yields
        // position -1.
        val position = galleryDataSet.indexOfFirst { it == this }
        bundle.putInt("bundle.args.position", position)

        return bundle
    }

}
