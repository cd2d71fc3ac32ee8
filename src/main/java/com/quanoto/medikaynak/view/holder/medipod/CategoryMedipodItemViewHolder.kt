/*
 * Shows one medipod category as an image and a title, and turns taps on the row into a
 * SelectPodcastCategoryEvent sent through BusManager. bind loads the image, sets the title and
 * subscribes to clicks, keeping that subscription in disposeBag. unbind clears the bag, so a
 * holder should be unbound before it is bound to another entity.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.model.event.medipod.SelectPodcastCategoryEvent
import com.quanoto.medikaynak.util.toPodcastCategoryBundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class CategoryMedipodItemViewHolder private constructor(
  view: View,
  private val glide: GlideRequests
) : BaseMedipodViewHolder(view) {

  private val disposeBag by lazy { CompositeDisposable() }
  private val viewImageCategory by lazy { itemView.findViewById<ImageView>(R.id.viewImageCategory) }
  private val viewTextTitle by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }

  constructor(parent: ViewGroup, glide: GlideRequests) : this(parent.inflate(R.layout.view_medipod_category_item_item), glide)

  override fun bind(value: MedipodEntity) {
    // Cancels any pending load on this reused view, so an earlier row's image cannot arrive after
    // the new one.
    glide.clear(viewImageCategory)
    glide.load(value.imageUrl)
        .applyCrop()
        .into(viewImageCategory)

    viewTextTitle.text = value.title

    // The event carries the bundle built from this bind's value.
    disposeBag += bindSelectPodcastCategoryEvent(value).subscribe(BusManager.Companion::send)
  }

  private fun bindSelectPodcastCategoryEvent(value: MedipodEntity): Observable<SelectPodcastCategoryEvent> =
      itemView.clicks()
          .map { SelectPodcastCategoryEvent(value.toPodcastCategoryBundle()) }

  /**
   * clear rather than dispose, so the same bag still accepts the subscription added by the next
   * bind.
   */
  override fun unbind() {
    disposeBag.clear()
  }
}
