/*
 * Measures how far a scrollable view has scrolled from its top, or how far it still has to go to
 * reach its bottom, for ScrollView, NestedScrollView, ListView and RecyclerView. The two scroll
 * containers read exact values from scrollY and their first child. The list types estimate the
 * distance by treating one visible row's height as the height of every off-screen row. Other view
 * types, null and lists with no laid-out children give 0.
 */
package com.quanoto.medikaynak.common.thirdparty.panel;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollableViewHelper {
    /**
     * The flag selects the top offset when true and the remaining bottom distance when false.
     */
    public int getScrollableViewScrollPosition(View view, boolean shouldIncludeTopPositionOfScroll) {
        if (view == null) {
            return 0;
        }
        if (view instanceof ScrollView) {
            if (shouldIncludeTopPositionOfScroll) {
                return view.getScrollY();
            } else {
                final ScrollView scrollView = (ScrollView) view;
                final View scrollContentView = scrollView.getChildAt(0);
                // With a content bottom of 2000, a height of 800 and a scrollY of 500, this gives
                // 2000 - 1300 = 700, and it reaches 0 at the end.
                return scrollContentView.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
            }
        }
        if (view instanceof ListView) {
            final ListView lv = (ListView) view;
            if (lv.getChildCount() > 0) {
                final int itemHeight;
                if (lv.getAdapter() == null) {
                    return 0;
                }
                if (shouldIncludeTopPositionOfScroll) {
                    final View firstChild = lv.getChildAt(0);
                    itemHeight = firstChild.getHeight();
                    // With first position 3, row height 100 and first child top -40, this gives
                    // 300 + 40 = 340.
                    return itemHeight * lv.getFirstVisiblePosition() - firstChild.getTop();
                } else {
                    final View lasChild = lv.getChildAt(lv.getChildCount() - 1);
                    itemHeight = lasChild.getHeight();
                    // With ten items, last visible position 7 and row height 100, this gives 2
                    // rows times 100, plus how far that child's bottom passes the list's bottom.
                    return itemHeight * (lv.getAdapter().getCount() - lv.getLastVisiblePosition() - 1) + lasChild.getBottom() - lv.getBottom();
                }
            }
        }
        if (view instanceof RecyclerView) {
            final RecyclerView rv = (RecyclerView) view;
            if (rv.getChildCount() > 0) {
                final int itemHeight;
                final int itemHeight0;
                RecyclerView.LayoutManager staggeredGridLayoutManager = rv.getLayoutManager();
                if (rv.getAdapter() == null) {
                    return 0;
                }
                if (shouldIncludeTopPositionOfScroll) {
                    final View firstChild = rv.getChildAt(0);
                    itemHeight0 = rv.getChildLayoutPosition(firstChild);
                    itemHeight = staggeredGridLayoutManager.getDecoratedMeasuredHeight(firstChild);
                    // Heights and edges come from the layout manager's decorated values, so item
                    // decorations count toward each row.
                    return itemHeight0 * itemHeight - staggeredGridLayoutManager.getDecoratedTop(firstChild);
                } else {
                    View lasChild = rv.getChildAt(rv.getChildCount() - 1);
                    itemHeight0 = rv.getAdapter().getItemCount() - rv.getChildLayoutPosition(lasChild) - 1;
                    itemHeight = staggeredGridLayoutManager.getDecoratedMeasuredHeight(lasChild);
                    return itemHeight0 * itemHeight + staggeredGridLayoutManager.getDecoratedBottom(lasChild) - rv.getBottom();
                }
            }
        }
        if (view instanceof NestedScrollView) {
            final NestedScrollView nested = (NestedScrollView) view;
            if (shouldIncludeTopPositionOfScroll) {
                return nested.getScrollY();
            } else {
                final View scrollContentView = nested.getChildAt(0);
                return scrollContentView.getBottom() - (nested.getHeight() + nested.getScrollY());
            }
        }
        return 0;
    }
}
