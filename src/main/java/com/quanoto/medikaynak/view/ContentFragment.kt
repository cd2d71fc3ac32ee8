/*
 * Hosts a tab bar whose selections become LoadContentEvents passed to accept, and renders the view
 * model's Operation states by swapping the child fragment shown in the content frame. attach
 * subscribes tab selections to accept and the view model storage to render, then requests the tab
 * restored in setUp if no fragment has been placed yet. render(tabId) publishes the category
 * matching that tab as activeCategory, builds the tab's fragment from a factory keyed by tab id,
 * and syncs the TabLayout selection. initialState lets that first render through even when the
 * requested tab already equals the stored selection.
 */
package com.quanoto.medikaynak.view

import android.os.Bundle
import android.util.ArrayMap
import android.util.SparseArray
import android.util.SparseIntArray
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.LoadContentEvent
import com.quanoto.medikaynak.model.model.ContentModel
import com.quanoto.medikaynak.util.C
import com.quanoto.medikaynak.util.put
import com.quanoto.medikaynak.view.app.AppFragment
import com.quanoto.medikaynak.view.article.ArticleFragment
import com.quanoto.medikaynak.view.explore.ExploreFragment
import com.quanoto.medikaynak.view.product.ProductFragment
import com.quanoto.medikaynak.view.video.VideoFragment
import com.quanoto.medikaynak.vm.ContentFragmentViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.selects

class ContentFragment : AbstractFragment<ContentModel, ContentFragmentViewModel>(), ContentFragmentView {
    @Inject
    lateinit var activeCategories: Variable<List<CategoryEntity>>
    @Inject
    lateinit var activeCategory: Variable<CategoryEntity>

    // tab position -> tab id
    private val tabs = SparseIntArray().apply {
        put(0, R.id.ic_tab_explore)
        put(1, R.id.ic_tab_article)
        put(4, R.id.ic_tab_video)
        put(3, R.id.ic_tab_product)
        put(2, R.id.ic_tab_apps)
    }

    // tab id -> category id
    private val categoryMappings = ArrayMap<Int, Long>().apply {
        put(R.id.ic_tab_explore, C.EXPLORE_FRAGMENT)
        put(R.id.ic_tab_article, C.ARTICLE_FRAGMENT)
        put(R.id.ic_tab_video, C.VIDEO_FRAGMENT)
        put(R.id.ic_tab_product, C.PRODUCT_FRAGMENT)
        put(R.id.ic_tab_apps, -1L)
    }

    /**
     * Kept as lambdas so requireView runs only when render invokes one, after the fragment's view
     * exists.
     */
    private val fragments = SparseArray<(CategoryEntity) -> Fragment>().apply {
        put(R.id.ic_tab_explore) {
            ExploreFragment.newInstance(requireView().findViewById(R.id.viewBottomAppBar))
        }
        put(R.id.ic_tab_article) {
            ArticleFragment.newInstance(requireView().findViewById(R.id.viewBottomAppBar))
        }
        put(R.id.ic_tab_video) {
            VideoFragment.newInstance(requireView().findViewById(R.id.viewBottomAppBar))
        }
        put(R.id.ic_tab_apps) {
            AppFragment.newInstance(requireView().findViewById(R.id.viewBottomAppBar))
        }
        put(R.id.ic_tab_product) {
            ProductFragment.newInstance(requireView().findViewById(R.id.viewBottomAppBar))
        }
    }

    private var initialState: Boolean = true
    /**
     * Holds a tab id, not a position.
     */
    private var selectedContentTab: Int = -1

    override fun getLayoutRes(): Int = R.layout.view_content_fragment

    /**
     * With no saved state this falls back to the explore tab.
     */
    override fun setUp(state: Bundle?) {
        selectedContentTab = state?.getInt(BUNDLE_ARGS_SELECTED_ITEM)
                ?: R.id.ic_tab_explore
    }

    override fun attach() {
        super.attach()
        disposeBag += bindSelectContentTabEvent().subscribe(::accept)
        disposeBag += viewModel.storage().subscribe(::render)
        // Runs after both subscriptions are in disposeBag.
        checkIfInitialLoadNeeded()
    }

    override fun bindSelectContentTabEvent(): Observable<LoadContentEvent> {
        val tabLayout: TabLayout = requireView().findViewById(R.id.viewTabLayout)
        // For example, position 2 maps to ic_tab_apps.
        return tabLayout.selects().map { LoadContentEvent(tabs[it.position]) }
    }

    override fun render(model: ContentModel) {
        when (model.state) {
            is Idle -> {
            }

            is Operation -> {
                // operation type 1 changes the selected tab
                if (model.state.type == 1) render(model.data.toInt())
            }

            is Failure -> {
            }

        }
    }

    fun render(tabId: Int) {
        val tabSelected = (selectedContentTab == tabId)

        // Reselecting the current tab is ignored once a fragment has been placed.
        if (tabSelected && !initialState) return

        selectedContentTab = tabId

        // For ic_tab_article this picks the first active category whose id equals the
        // ARTICLE_FRAGMENT value.
        activeCategory.value = activeCategories.value.firstOrNull {
            it.id == categoryMappings[selectedContentTab]
        } ?: CategoryEntity.EMPTY

        // An id with no factory returns here, after activeCategory is updated but with
        // initialState left true.
        val createFragment: (CategoryEntity) -> Fragment = fragments[tabId] ?: return

        childFragmentManager.put(R.id.viewContentFrameLayout, createFragment(CategoryEntity.EMPTY))
        initialState = false

        // Selecting the tab emits a selection event, which then hits the early return because
        // selectedContentTab already equals tabId and initialState is false.
        val index = tabs.indexOfValue(tabId)
        if (index != -1) {
            val tab = requireView().findViewById<TabLayout>(R.id.viewTabLayout).getTabAt(index)
            if (tab?.isSelected == false) tab?.select()
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Only fires before any fragment has been placed.
        if (initialState) accept(LoadContentEvent(selectedContentTab))
    }

    companion object {
        private const val BUNDLE_ARGS_SELECTED_ITEM = "bundle.args.selected.item"

        /**
         * Stores the tab id in the fragment arguments under BUNDLE_ARGS_SELECTED_ITEM.
         */
        @JvmStatic
        fun newInstance(@IdRes selectedContentTab: Int): ContentFragment {
            return ContentFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_ARGS_SELECTED_ITEM, selectedContentTab)
                }
            }
        }
    }
}
