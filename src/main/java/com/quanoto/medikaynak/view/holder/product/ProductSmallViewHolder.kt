/*
 * Shows a product as a compact list item with an image and a title, and turns taps on the item
 * into a SelectProductEvent sent over BusManager. The click subscription made in bind stays in
 * disposeBag until unbind clears it, so unbind has to run before the holder is bound again.
 */
package com.quanoto.medikaynak.view.holder.product

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.event.product.SelectProductEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ProductSmallViewHolder(view: View, private val glide: GlideRequests) : BaseProductViewHolder(view) {
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    private val viewProductImage by lazy { itemView.findViewById<ImageView>(R.id.viewProductImage) }
    private val viewProductTitle by lazy { itemView.findViewById<TextView>(R.id.viewProductTitle) }

    override fun bind(value: ProductEntity) {
        // Clearing first drops any Glide request still pending for this recycled view, so an image
        // meant for an earlier product cannot land on this one.
        glide.clear(viewProductImage)
        glide.load(value.imageUrl).applyCenterInside().into(viewProductImage)
        viewProductTitle.text = value.title

        // Each bind adds one subscription to the bag, and only unbind empties it.
        disposeBag += bindSelectProductEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectProductEvent(value: ProductEntity): Observable<SelectProductEvent> {
        return itemView.clicks().map {
            val bundle = Bundle()
            // Whoever handles the event must read the product under this same key.
            bundle.putParcelable("bundle.args.product", value)
            SelectProductEvent(bundle)
        }
    }

    /**
     * Inflates the small item layout into the parent, so callers can build the holder straight
     * from a ViewGroup.
     */
    constructor(parent: ViewGroup, glide: GlideRequests)
            : this(parent.inflate(R.layout.view_product_small_item), glide)
}
