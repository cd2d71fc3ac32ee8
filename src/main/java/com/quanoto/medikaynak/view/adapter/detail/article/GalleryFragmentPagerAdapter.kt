/*
 * Pages an observable list of images as GalleryFragments in a ViewPager, with only the current
 * page resumed. After register, every insert, removal or change in the list triggers a full
 * notifyDataSetChanged, whatever its index or size. unregister removes that same lazily built
 * listener instance.
 */
package com.quanoto.medikaynak.view.adapter.detail.article

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.quanoto.medikaynak.model.entity.ImageEntity
import com.quanoto.medikaynak.view.detail.article.GalleryFragment
import org.fs.architecture.mvi.common.PropertyChangedListener
import org.fs.architecture.mvi.util.ObservableList

class GalleryFragmentPagerAdapter(private val dataSet: ObservableList<ImageEntity>, fragmentManager: FragmentManager)
    : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  private val listener: Listener by lazy { Listener(adapter = this) }

  fun register() {
    dataSet.register(listener)
  }

  fun unregister() {
    dataSet.unregister(listener)
  }

  override fun getCount(): Int {
    return dataSet.size
  }

  override fun getItem(position: Int): Fragment {
    return GalleryFragment.newInstance(dataSet[position])
  }

  /**
   * POSITION_NONE tells ViewPager that every existing page is out of place, so each
   * notifyDataSetChanged destroys and re-instantiates all pages instead of keeping any.
   */
  override fun getItemPosition(`object`: Any): Int {
    return PagerAdapter.POSITION_NONE
  }

  class Listener(private val adapter: PagerAdapter) : PropertyChangedListener {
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
