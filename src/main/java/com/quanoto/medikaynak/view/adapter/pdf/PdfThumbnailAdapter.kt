/*
 * Shows PDF page thumbnails in a RecyclerView and gives each page a holder shaped to its
 * thumbnail's proportions. getItemViewType reads the thumbnail size, and onCreateViewHolder turns
 * the resulting code into a vertical or horizontal holder.
 */
package com.quanoto.medikaynak.view.adapter.pdf

import android.view.ViewGroup

import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity
import com.quanoto.medikaynak.view.holder.pdf.BasePdfPageThumbnailViewHolder
import com.quanoto.medikaynak.view.holder.pdf.PdfPageThumbnailHorizontalViewHolder
import com.quanoto.medikaynak.view.holder.pdf.PdfPageThumbnailVerticalViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class PdfThumbnailAdapter @Inject constructor(dataSet: ObservableList<PDFPageThumbnailEntity>)
    : AbstractRecyclerViewAdapter<PDFPageThumbnailEntity, BasePdfPageThumbnailViewHolder>(dataSet) {

    /**
     * Codes other than the two constants throw, so any new type returned by getItemViewType needs
     * a matching holder here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePdfPageThumbnailViewHolder =
            when (viewType) {
                VIEW_TYPE_VERTICAL -> PdfPageThumbnailVerticalViewHolder(parent)
                VIEW_TYPE_HORIZONTAL -> PdfPageThumbnailHorizontalViewHolder(parent)
                else -> throw IllegalArgumentException("we can not resolve viewType for $viewType")
            }

    override fun getItemViewType(position: Int): Int {
        val page = dataSet[position]
        // A thumbnail wider than it is tall, such as 200 by 100, gets VIEW_TYPE_HORIZONTAL. Any
        // other thumbnail, such as 100 by 200 or a 150 by 150 square, reaches the second branch
        // and gets VIEW_TYPE_VERTICAL.
        return when {
            page.thumbnail.width > page.thumbnail.height -> VIEW_TYPE_HORIZONTAL
            page.thumbnail.width <= page.thumbnail.width -> VIEW_TYPE_VERTICAL
            else -> super.getItemViewType(position)
        }
    }

    companion object {
        const val VIEW_TYPE_VERTICAL: Int = 1
        const val VIEW_TYPE_HORIZONTAL: Int = 2
    }
}
