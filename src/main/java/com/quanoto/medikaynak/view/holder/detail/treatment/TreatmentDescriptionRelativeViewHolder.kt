/*
 * Shows a TreatmentDescriptionEntity as a tappable row with a cropped image and a title, and turns
 * taps on the whole row into a SelectArticleEvent sent through BusManager. bind fills the views
 * and subscribes the click stream into disposeBag. unbind clears that bag, so the holder stops
 * sending events once it is unbound.
 */
package com.quanoto.medikaynak.view.holder.detail.treatment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.TreatmentDescriptionEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.util.toArticleDetailBundle
import com.quanoto.medikaynak.widget.AspectImageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class TreatmentDescriptionRelativeViewHolder(view: View,
                                             private val glide: GlideRequests) :
    BaseTreatmentDescriptionViewHolder(view) {

  /**
   * Holds the click subscription made in bind until unbind clears it; clear leaves the bag usable
   * for the next bind.
   */
  private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

  private val viewTreatmentDescriptionImage: AspectImageView by lazy {
    itemView.findViewById<AspectImageView>(R.id.viewTreatmentDescriptionImage)
  }

  private val viewTreatmentDescriptionTitle: TextView by lazy {
    itemView.findViewById<TextView>(R.id.viewTreatmentDescriptionTitle)
  }

  constructor(parent: ViewGroup,
              glide: GlideRequests) : this(parent.inflate(R.layout.view_treatment_description_realtive_item),
                                           glide)

  override fun bind(value: TreatmentDescriptionEntity) {
    // Cancels any request still pending for this recycled view, so an image from an earlier bind
    // cannot land after the new one.
    glide.clear(viewTreatmentDescriptionImage)
    glide.load(value.imageUrl).applyCrop().into(viewTreatmentDescriptionImage)

    viewTreatmentDescriptionTitle.text = value.title

    // The subscription forwards each event straight to BusManager.send.
    disposeBag += bindSelectArticleEvent(value).subscribe(BusManager.Companion::send)
  }

  /**
   * Releases only the click subscription; image loading is reset at the start of the next bind
   * instead.
   */
  override fun unbind() {
    disposeBag.clear()
  }

  /**
   * The bundle is built from the captured value on every tap, not once at bind time.
   */
  private fun bindSelectArticleEvent(value: TreatmentDescriptionEntity): Observable<SelectArticleEvent> {
    return itemView.clicks()
        .map { SelectArticleEvent(value.toArticleDetailBundle()) }
  }
}
