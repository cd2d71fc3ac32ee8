/*
 * Renders a spot row showing the entity's query and a heading built from a string resource plus
 * the entity type. It sets no listeners and holds no subscriptions, so unbind has nothing to
 * release.
 */
package com.quanoto.medikaynak.view.holder.detail.pharma

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.PharmaEntity

import org.fs.architecture.mvi.util.inflate

class PharmaListSpotViewHolder(view: View) : BasePharmaListViewHolder(view) {

    constructor(parent: ViewGroup) : this(parent.inflate(R.layout.view_pharma_list_spot_item))

    private val context: Context by lazy { itemView.context }

    private val viewTextPharmaTypeTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTextPharmaTypeTitle) }
    private val viewTextPharmaQueryTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.viewTextPharmaQueryTitle) }

    override fun bind(value: PharmaEntity) {
        // If the resource text is T and the type is X, the heading reads "T / X".
        val pharmaTypeTitle = context.getString(R.string.str_pharma_title) + " / ${value.type}"
        viewTextPharmaTypeTitle.text = pharmaTypeTitle

        viewTextPharmaQueryTitle.text = value.query
    }

    override fun unbind() {
        //nothing to unbind
    }

}
