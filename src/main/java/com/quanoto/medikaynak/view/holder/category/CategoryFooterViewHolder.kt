/*
 * Shows the footer row of the category list. It has an in-charge line built from the contact
 * string given at construction, and an email address text that opens an email chooser when tapped.
 * The CategoryEntity passed to bind is not used. bind sets the text and subscribes to clicks,
 * starting each chooser intent through the item's context. unbind clears disposeBag so old click
 * subscriptions do not stay after the holder is recycled.
 */
package com.quanoto.medikaynak.view.holder.category

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.CategoryEntity

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

/**
 * Shows category related information at the bottom part of the whole view.
 */
internal class CategoryFooterViewHolder(
    view: View,
    private val contact: String?
) : BaseCategoryViewHolder(view) {

    internal constructor(parent: ViewGroup, contact: String?) : this(
        parent.inflate(R.layout.view_category_footer_item),
        contact
    )

    private val viewContactEmailText by lazy { itemView.findViewById<TextView>(R.id.viewContactEmailText) }
    private val viewInChargeText by lazy { itemView.findViewById<TextView>(R.id.viewInChargeText) }

    private val disposeBag by lazy { CompositeDisposable() }
    private val context: Context by lazy { itemView.context }

    override fun bind(value: CategoryEntity) {
        // The address comes from a string resource with a mailto: scheme in front, so every bind
        // uses the same recipient.
        val contactUri = Uri.parse("mailto:${context.getString(R.string.str_category_contant_email)}")
        disposeBag += bindMailIntent(contactUri ?: Uri.EMPTY).subscribe(context::startActivity)

        // contact is nullable and is passed as the format argument, so a null contact is formatted
        // into the in-charge text.
        val inChargeText = context.getString(R.string.str_category_in_charge, contact)
        viewInChargeText.text = inChargeText
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Each click creates a new ACTION_SENDTO intent carrying the mailto URI and wraps it in a
     * chooser.
     */
    private fun bindMailIntent(uri: Uri): Observable<Intent> =
        viewContactEmailText.clicks()
            .map {
                Intent(Intent.ACTION_SENDTO).also {
                    it.data = uri
                }.run {
                    // The chooser title is read from a string resource.
                    Intent.createChooser(this, context.getString(R.string.str_send_email_with))
                }
            }

}
