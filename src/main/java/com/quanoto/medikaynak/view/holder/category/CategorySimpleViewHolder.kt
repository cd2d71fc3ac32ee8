/*
 * Shows one category row: bind writes the title, reloads the image through Glide and turns clicks
 * on the whole row into a SelectCategoryEvent sent through BusManager. Each bind adds one click
 * subscription to disposeBag, and unbind releases all of them.
 */
package com.quanoto.medikaynak.view.holder.category

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.category.SelectCategoryEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class CategorySimpleViewHolder(
    view: View,
    private val glide: GlideRequests
) : BaseCategoryViewHolder(view) {

    /**
     * Looked up in itemView once on first access, then cached for later binds.
     */
    private val viewCategoryImage: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.viewCategoryImage)
    }
    private val viewCategoryTitle: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewCategoryTitle)
    }

    /**
     * Collects the click subscriptions made in bind; clear() in unbind disposes them but keeps the
     * bag usable for the next bind.
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Builds the item view from view_category_simple_item under parent.
     */
    constructor(parent: ViewGroup, glide: GlideRequests) :
            this(parent.inflate(R.layout.view_category_simple_item), glide)

    override fun bind(value: CategoryEntity) {
        viewCategoryTitle.text = value.title

        // Cancels any load still aimed at this recycled view, so an earlier entity's image cannot
        // appear after the new one.
        glide.clear(viewCategoryImage)
        glide.load(value.imageUrl).applyCenterInside().into(viewCategoryImage)

        disposeBag += bindSelectCategoryEvent(value).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectCategoryEvent(entity: CategoryEntity): Observable<SelectCategoryEvent> {
        // The entity is captured when bind runs, so every click reports the category shown at that
        // time.
        return itemView.clicks().map { SelectCategoryEvent(entity) }
    }
}
