/*
 * Feeds a ViewPager with one or two fragment pages, where each element of dataSet is the entity
 * list for one page. itemViewType maps a position to the playlist or info page, and both getItem
 * and getPageTitle rely on that mapping. Calling register starts listening for list changes, and
 * unregister stops it. Every change calls notifyDataSetChanged, and getItemPosition then makes the
 * pager rebuild its pages.
 */
package com.quanoto.medikaynak.view.adapter.detail.learning

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.LearningGroupDetailEntity
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailInfoFragment
import com.quanoto.medikaynak.view.detail.learning.LearningGroupDetailPlaylistFragment
import org.fs.architecture.mvi.common.PropertyChangedListener
import org.fs.architecture.mvi.util.ObservableList

class LearningGroupDetailPagerAdapter(
    private val dataSet: ObservableList<List<LearningGroupDetailEntity>>,
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    /**
     * The Callback is lazy, so register and unregister share one instance and the listener removed
     * is the one that was added.
     */
    private val callback: Callback by lazy {
        Callback(this)
    }

    override fun getCount(): Int {
        return dataSet.size
    }

    fun register() {
        dataSet.register(callback)
    }

    fun unregister() {
        dataSet.unregister(callback)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (itemViewType(position)) {
            VIEW_PLAYLIST -> context.getString(R.string.str_video_detail_playlist_title)
            VIEW_INFO -> context.getString(R.string.str_video_detail_info_title)
            else -> throw IllegalArgumentException("we do not support viewType ${itemViewType(position)}")
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (itemViewType(position)) {
            VIEW_PLAYLIST -> {
                // Copies the page's list into a new ArrayList before passing it to the fragment
                // factory.
                val collection = ArrayList(dataSet[position])
                LearningGroupDetailPlaylistFragment.newInstance(collection)
            }
            VIEW_INFO -> {
                val collection = ArrayList(dataSet[position])
                LearningGroupDetailInfoFragment.newInstance(collection)
            }
            else -> throw IllegalArgumentException("we do not support viewType ${itemViewType(position)}")
        }
    }

    // a single page shows only the info view
    private fun itemViewType(position: Int): Int {
        // With two or more lists, position 0 is the playlist and position 1 is the info page, and
        // any other position throws. For example, with size 2, position 1 gives VIEW_INFO; with
        // size 3, position 2 throws.
        return if (dataSet.size > 1) {
            when (position) {
                INDEX_PLAYLIST -> VIEW_PLAYLIST
                INDEX_INFO -> VIEW_INFO
                else -> throw IllegalArgumentException("we can not support position for $position")
            }
        } else {
            VIEW_INFO
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Because every fragment is reported as gone, notifyDataSetChanged drops and recreates all
        // pages instead of keeping ones built from old lists.
        return POSITION_NONE
    }

    /**
     * Ignores index and size and refreshes the whole pager for any insert, remove or change.
     */
    class Callback(
        private val adapter: FragmentStatePagerAdapter
    ) : PropertyChangedListener {

        override fun notifyItemsChanged(
            index: Int,
            size: Int
        ) {
            adapter.notifyDataSetChanged()
        }

        override fun notifyItemsInserted(
            index: Int,
            size: Int
        ) {
            adapter.notifyDataSetChanged()
        }

        override fun notifyItemsRemoved(
            index: Int,
            size: Int
        ) {
            adapter.notifyDataSetChanged()
        }

    }

    companion object {
        private const val VIEW_PLAYLIST = 1

        private const val VIEW_INFO = 2

        private const val INDEX_PLAYLIST = 0

        private const val INDEX_INFO = 1
    }
}
