/*
 * Shows a product's title, caption and description in three TextViews from an inflated layout.
 */
package com.quanoto.medikaynak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProductEntity

class ProductContentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    /**
     * Lazy lookups run on first access, after init has inflated the layout, and the results are
     * kept for later binds.
     */
    val viewTextProductTitle by lazy {
        findViewById<TextView>(R.id.viewTextProductTitle)
    }

    val viewTextProductCaption by lazy {
        findViewById<TextView>(R.id.viewTextProductCaption)
    }

    val viewTextProductDescription by lazy {
        findViewById<TextView>(R.id.viewTextProductDescription)
    }

    init {
        View.inflate(context, R.layout.view_product_content_layout, this)
    }

    /**
     * If an entity field is null, its TextView is cleared.
     */
    fun bindProduct(entity: ProductEntity) {
        viewTextProductTitle.text = entity.title
        viewTextProductCaption.text = entity.caption
        viewTextProductDescription.text = entity.description
    }

}
