/*
 * Shows a group's child items as a horizontally scrolling list inside one row of an outer list.
 * The inner RecyclerView, its adapter and its divider are set up once in init. Each bind only
 * refills the observable list that the adapter was built on and does not replace the adapter.
 */
package com.quanoto.medikaynak.view.holder.medipod

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.MedipodEntity
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.view.adapter.podcast.MedipodGroupAdapter
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.inflate

class GroupMedipodViewHolder private constructor(
    view: View,
    glide: GlideRequests
) : BaseMedipodViewHolder(view) {

    constructor(parent: ViewGroup, glide: GlideRequests) :
        this(parent.inflate(R.layout.view_medipod_group_item), glide)

    companion object {

        // Number of off-screen child views the inner list keeps without binding them again.
        private const val RECYCLER_ITEM_CACHE_SIZE = 10

    }

    private val dataSet by lazy { ObservableList<MedipodEntity>() }

    private val featuredAdapter by lazy { MedipodGroupAdapter(dataSet, glide) }

    private val context by lazy { itemView.context }

    private val horizontalDivider by lazy {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_vertical_decorator_small, context.theme)
    }

    private val viewRecycler by lazy { itemView.findViewById<RecyclerView>(R.id.viewRecycler) }

    init {
        viewRecycler.apply {
            setItemViewCacheSize(RECYCLER_ITEM_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = featuredAdapter
            // getDrawable can return null, and in that case the list is shown without a divider.
            if (null != horizontalDivider) {
                horizontalDivider!!.addDivider(this, RecyclerView.HORIZONTAL)
            }
        }
    }

    override fun bind(value: MedipodEntity) {
        dataSet.apply {
            // Clearing first keeps a recycled row from showing the previous group's children, and
            // a null or empty item list leaves the row empty.
            clear()
            if (!value.items.isNullOrEmpty()) {
                addAll(value.items)
            }
        }
    }

    override fun unbind() {
    }

}
