/*
 * Shows ProductKubKtEntity rows as one of three holder kinds: the INFO and EMPTY entries each get
 * their own holder, and any other entry with a title gets the simple holder, which receives the
 * adapter's MagazineDaoProxy and title color. getItemViewType and onCreateViewHolder share the
 * three private codes, and any other code makes onCreateViewHolder throw.
 */
package com.quanoto.medikaynak.view.adapter.detail.product

import android.view.ViewGroup

import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity
import com.quanoto.medikaynak.view.holder.detail.product.BaseProductKubKtViewHolder
import com.quanoto.medikaynak.view.holder.detail.product.ProductKubKtInfoViewHolder
import com.quanoto.medikaynak.view.holder.detail.product.ProductKubKtSimpleViewHolder
import com.quanoto.medikaynak.view.holder.detail.product.ProductKubKtTitleViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class ProductKubKtAdapter(
    dataSet: ObservableList<ProductKubKtEntity>,
    private val proxy: MagazineDaoProxy,
    private val titleColor: Int
) : AbstractRecyclerViewAdapter<ProductKubKtEntity, BaseProductKubKtViewHolder>(dataSet) {

    companion object {

        private const val TYPE_INFO = 1
        private const val TYPE_TITLE = 2
        private const val TYPE_SIMPLE = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductKubKtViewHolder {
        return when (viewType) {
            TYPE_INFO -> ProductKubKtInfoViewHolder(parent)
            TYPE_TITLE -> ProductKubKtTitleViewHolder(parent)
            TYPE_SIMPLE -> ProductKubKtSimpleViewHolder(
                parent,
                proxy,
                titleColor
            )
            else -> throw IllegalArgumentException("could not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        // The INFO and EMPTY checks use equals and run before the title check, so each maps to its
        // own type even if its title is set; an entry that is neither and has a null title falls
        // back to the base type.
        return when {
            entity == ProductKubKtEntity.INFO -> TYPE_INFO
            entity == ProductKubKtEntity.EMPTY -> TYPE_TITLE
            entity.title != null -> TYPE_SIMPLE
            else -> super.getItemViewType(position)
        }
    }
}
