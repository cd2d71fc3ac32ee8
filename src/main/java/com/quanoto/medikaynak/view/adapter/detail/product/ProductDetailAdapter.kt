/*
 * Turns a list of product categories into ViewPager pages, with one fragment per
 * ProductCategoryEntity, all built for the same ProductEntity. getItem picks the fragment from the
 * category's url, its sub-categories or its id, in that order. After register is called, the
 * adapter listens to its ObservableList through PropertyChangedListener and turns every change
 * callback into a full notifyDataSetChanged; unregister must be called to stop those callbacks.
 */
package com.quanoto.medikaynak.view.adapter.detail.product

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.quanoto.medikaynak.model.entity.ProductCategoryEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.view.detail.product.ProductAboutFragment
import com.quanoto.medikaynak.view.detail.product.ProductArticleFragment
import com.quanoto.medikaynak.view.detail.product.ProductDocumentFragment
import com.quanoto.medikaynak.view.detail.product.ProductKubKtFragment
import com.quanoto.medikaynak.view.detail.product.ProductSubCategoryFragment
import com.quanoto.medikaynak.view.detail.product.ProductUrlFragment
import com.quanoto.medikaynak.view.detail.product.ProductVideoFragment

import org.fs.architecture.mvi.common.PropertyChangedListener
import org.fs.architecture.mvi.util.ObservableList

class ProductDetailAdapter(
    fragmentManager: FragmentManager,
    private val product: ProductEntity,
    private val dataSet: ObservableList<ProductCategoryEntity>
) : FragmentPagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
),
    PropertyChangedListener {

    companion object {

        /**
         * These category ids select a fixed fragment when a category has neither a url nor
         * sub-categories; getItem throws for any other id.
         */
        const val TYPE_ARTICLE = 1L
        const val TYPE_ABOUT = 2L
        const val TYPE_KUB_KT = 3L
        const val TYPE_DOCUMENT = 4L
        const val TYPE_VIDEO = 5L
    }

    override fun getPageTitle(position: Int): CharSequence =
        dataSet[position].title.orEmpty()

    override fun getItem(position: Int): Fragment {
        val item = dataSet[position]
        // A url takes priority, so a category with both url and categories set opens the url
        // fragment, not the sub-category one.
        return when {
            item.url != null -> ProductUrlFragment.newInstance(product, item.url)
            item.categories != null -> ProductSubCategoryFragment.newInstance(
                product,
                dataSet[position]
            )
            else -> when (dataSet[position].id) {
                TYPE_ARTICLE -> ProductArticleFragment.newInstance(product)
                TYPE_ABOUT -> ProductAboutFragment.newInstance(product)
                TYPE_KUB_KT -> ProductKubKtFragment.newInstance(product)
                TYPE_DOCUMENT -> ProductDocumentFragment.newInstance(product)
                TYPE_VIDEO -> ProductVideoFragment.newInstance(product)
                else -> throw IllegalArgumentException("could not recognize type for ${dataSet[position]}")
            }
        }
    }

    override fun getCount(): Int =
        dataSet.size

    /**
     * PagerAdapter has no ranged notifications, so each of the three list callbacks ignores index
     * and size and refreshes the whole pager.
     */
    override fun notifyItemsChanged(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsInserted(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsRemoved(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    fun register() {
        dataSet.register(this)
    }

    fun unregister() {
        dataSet.unregister(this)
    }
}
