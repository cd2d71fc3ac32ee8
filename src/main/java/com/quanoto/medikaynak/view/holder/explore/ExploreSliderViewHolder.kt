/*
 * Shows a titled horizontal pager of explore entities inside one list row. The pager adapter is
 * built lazily over this holder's own dataSet and attached in init. New pages therefore appear
 * only by filling that list and calling notifyDataSetChanged. Items are copied only on the first
 * bind that brings a non-empty list, and later binds change only the title.
 */
package com.quanoto.medikaynak.view.holder.explore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.view.adapter.explore.ExploreSliderFragmentPagerAdapter
import com.quanoto.medikaynak.widget.MedikaynakViewPager
import org.fs.architecture.mvi.util.inflate

class ExploreSliderViewHolder(view: View, fragmentManager: FragmentManager) : BaseExploreViewHolder(view) {

    constructor(parent: ViewGroup, fragmentManager: FragmentManager)
            : this(parent.inflate(R.layout.view_explore_slider_item, false), fragmentManager)

    /** VIEWS **/

    private val viewContentTitle: TextView by lazy {
        itemView.findViewById<TextView>(R.id.viewContentTitle)
    }

    private val viewContentPager: MedikaynakViewPager by lazy {
        itemView.findViewById<MedikaynakViewPager>(R.id.viewContentPager)
    }

    /**
     * The adapter keeps this same list, so it must be changed in place and never replaced.
     */
    private val dataSet: ArrayList<ExploreEntity> by lazy {
        arrayListOf<ExploreEntity>()
    }

    private val contentSliderPagerAdapter: ExploreSliderFragmentPagerAdapter by lazy {
        ExploreSliderFragmentPagerAdapter(dataSet, fragmentManager)
    }

    init {
        viewContentPager.adapter = contentSliderPagerAdapter
    }

    /** METHODS **/

    override fun bind(value: ExploreEntity) {
        viewContentTitle.text = value.title

        // Example: a first bind with 3 items fills 3 pages. A later bind with 5 items leaves those
        // 3 pages, because dataSet is no longer empty.
        if ((value.items ?: listOf()).isNotEmpty() && dataSet.isEmpty()) {
            value.items?.let { items ->
                dataSet.addAll(items)
            }

            contentSliderPagerAdapter.notifyDataSetChanged()
        }
    }

    override fun unbind() {
        // Do nothing.
    }

}
