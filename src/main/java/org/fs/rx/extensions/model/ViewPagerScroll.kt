package org.fs.rx.extensions.model

/**
 * Przechowuje informację na temat paging'u,
 * ViewPager.OnPageChangeListener.onPageScrolled
 *
 * @param position indeks z lewej strony
 * @param positionOffset to wartść przedziału pomiędzy 0 and 1
 * @param positionOffsetPixels wartosc przedziału w px
 */
data class ViewPagerScroll(
    val position:Int,
    val positionOffset:Float,
    val positionOffsetPixels:Int
)
