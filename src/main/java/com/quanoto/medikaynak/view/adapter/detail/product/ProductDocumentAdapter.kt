/*
 * Lists ProductDocumentEntity items with a single holder kind; the adapter is constructor-injected
 * under the fragment scope annotation, and its MagazineDaoProxy is handed to each holder it
 * creates.
 */
package com.quanoto.medikaynak.view.adapter.detail.product

import android.view.ViewGroup

import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.model.entity.ProductDocumentEntity
import com.quanoto.medikaynak.view.holder.detail.product.BaseProductDocumentViewHolder
import com.quanoto.medikaynak.view.holder.detail.product.ProductDocumentSimpleViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class ProductDocumentAdapter @Inject constructor(
    private val proxy: MagazineDaoProxy,
    dataSet: ObservableList<ProductDocumentEntity>
) : AbstractRecyclerViewAdapter<ProductDocumentEntity, BaseProductDocumentViewHolder>(dataSet) {
    /**
     * viewType is ignored, so every row gets a ProductDocumentSimpleViewHolder whatever
     * getItemViewType returns.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseProductDocumentViewHolder =
        ProductDocumentSimpleViewHolder(parent, proxy)
}
