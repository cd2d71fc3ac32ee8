/*
 * Feeds a ViewPager with one ExploreSliderFragment for each entity in the list. Only the visible
 * fragment is resumed, and every page is rebuilt whenever the data changes.
 */
package com.quanoto.medikaynak.view.adapter.explore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter

import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.view.explore.ExploreSliderFragment

import java.util.ArrayList

class ExploreSliderFragmentPagerAdapter(
  private val dataSet: ArrayList<ExploreEntity>,
  fragmentManager: FragmentManager
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getItem(position: Int): Fragment {
    // position stays within getCount, so the index is inside the list.
    return ExploreSliderFragment.newInstance(dataSet[position])
  }

  override fun getItemPosition(`object`: Any): Int {
    // POSITION_NONE makes notifyDataSetChanged drop every existing page and rebuild it from the
    // current list. This keeps stale fragments from showing.
    return FragmentPagerAdapter.POSITION_NONE
  }

  override fun getCount(): Int {
    // Read from the list each time, so changes appear after notifyDataSetChanged.
    return dataSet.size
  }
}
