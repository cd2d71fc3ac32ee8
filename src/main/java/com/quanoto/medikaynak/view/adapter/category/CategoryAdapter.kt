/*
 * Shows CategoryEntity items in a RecyclerView as image rows, section headers or a footer.
 * getItemViewType sorts each entity into one of these, and onCreateViewHolder builds the matching
 * holder. Image rows share one lazily created Glide request manager, and the footer gets the value
 * of the injected contact Variable.
 */
package com.quanoto.medikaynak.view.adapter.category

import android.content.Context
import android.view.ViewGroup
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.view.holder.category.BaseCategoryViewHolder
import com.quanoto.medikaynak.view.holder.category.CategoryFooterViewHolder
import com.quanoto.medikaynak.view.holder.category.CategorySimpleSectionViewHolder
import com.quanoto.medikaynak.view.holder.category.CategorySimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList
import org.fs.rx.extensions.common.Variable

@ForFragment
class CategoryAdapter
@Inject
constructor(private val contact: Variable<String>, dataSet: ObservableList<CategoryEntity>, context: Context)
    : AbstractRecyclerViewAdapter<CategoryEntity, BaseCategoryViewHolder>(dataSet) {

    private val glide by lazy {
        return@lazy GlideApp.with(context)
    }

    companion object {
        private const val VIEW_TYPE_SIMPLE = 1
        private const val VIEW_TYPE_SECTION = 2
        private const val VIEW_TYPE_FOOTER = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCategoryViewHolder {
        return when (viewType) {
            VIEW_TYPE_SIMPLE -> CategorySimpleViewHolder(parent, glide)
            VIEW_TYPE_SECTION -> CategorySimpleSectionViewHolder(parent)
            // contact.value is read each time a footer holder is created, so that holder gets the
            // string held at that moment.
            VIEW_TYPE_FOOTER -> CategoryFooterViewHolder(parent, contact.value)
            else -> throw IllegalArgumentException("we can not recognize viewType for $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataSet[position]
        return when {
            // An id of Long.MIN_VALUE marks a section header and is tested first, so such an
            // entity is a section even if it has an image and a title. EMPTY is tested last and
            // becomes the footer.
            entity.id == Long.MIN_VALUE -> VIEW_TYPE_SECTION
            entity.imageUrl != null && entity.title != null -> VIEW_TYPE_SIMPLE
            entity == CategoryEntity.EMPTY -> VIEW_TYPE_FOOTER
            else -> super.getItemViewType(position)
        }
    }
}
