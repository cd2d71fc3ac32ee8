/*
 * Common recycler view holder base whose bound item type is a PDF page thumbnail entity.
 */
package com.quanoto.medikaynak.view.holder.pdf

import android.view.View
import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePdfPageThumbnailViewHolder(view: View) : AbstractRecyclerViewHolder<PDFPageThumbnailEntity>(view)
