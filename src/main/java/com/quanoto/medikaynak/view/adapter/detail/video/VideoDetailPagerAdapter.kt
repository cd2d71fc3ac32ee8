/*
 * Supplies a ViewPager with at most two fragment pages built from a list of entity lists, one list
 * per page. itemViewType turns a position into a playlist or info kind, and both getPageTitle and
 * getItem switch on it. register hooks a listener onto the observable list so that any insert,
 * change or removal refreshes the pager, and unregister must be given that same listener, which
 * the lazy property provides.
 */
package com.quanoto.medikaynak.view.adapter.detail.video

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.VideoDetailEntity
import com.quanoto.medikaynak.view.detail.video.VideoDetailInfoFragment
import com.quanoto.medikaynak.view.detail.video.VideoDetailPlaylistFragment
import org.fs.architecture.mvi.common.PropertyChangedListener
import org.fs.architecture.mvi.util.ObservableList

class VideoDetailPagerAdapter(
        private val dataSet: ObservableList<List<VideoDetailEntity>>,
        private val context: Context,
        fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        private const val VIEW_PLAYLIST = 1
        private const val VIEW_INFO = 2
        private const val INDEX_PLAYLIST = 0
        private const val INDEX_INFO = 1
    }

    private val callback: PropertyChangedListener by lazy { Callback(this) }

    override fun getCount(): Int {
        // A size of zero gives no pages, and a size above two makes position 2 throw in
        // itemViewType.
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
            // The page's list is copied into a new ArrayList before it is passed to the fragment
            // factory.
            VIEW_PLAYLIST -> VideoDetailPlaylistFragment.newInstance(ArrayList(dataSet[position]))
            VIEW_INFO -> VideoDetailInfoFragment.newInstance(ArrayList(dataSet[position]))
            else -> throw IllegalArgumentException("we do not support viewType ${itemViewType(position)}")
        }
    }

    // with a single page only the info page is shown
    private fun itemViewType(position: Int): Int {
        // With two lists, index 0 is the playlist and index 1 is the info page; with one list,
        // position 0 is the info page built from dataSet[0].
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
        // Returning POSITION_NONE marks every existing fragment as stale, so each
        // notifyDataSetChanged from Callback rebuilds all pages from the current data.
        return POSITION_NONE
    }

    /**
     * The index and size are ignored, so any change, however small, triggers a full refresh of the
     * pager.
     */
    class Callback(private val adapter: FragmentStatePagerAdapter) : PropertyChangedListener {
        override fun notifyItemsChanged(index: Int, size: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun notifyItemsInserted(index: Int, size: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun notifyItemsRemoved(index: Int, size: Int) {
            adapter.notifyDataSetChanged()
        }
    }
}
