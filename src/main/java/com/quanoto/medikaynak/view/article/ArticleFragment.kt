/*
 * Shows a paged article feed, filtered by tags, that loads more as the user scrolls.
 * Pull-to-refresh clears the list and cursor and sends a LoadArticleEvent. Scrolling to the end
 * sends a LoadMoreArticleEvent, but only while a cursor is known. Each model from the view model's
 * storage appends its articles to the shared dataSet and stores the next cursor. Tags come from
 * the signed-in user or from the filter screen's result, and every request carries them. The
 * bottom app bar must be handed in through newInstance before setUp reads it.
 */
package com.quanoto.medikaynak.view.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomappbar.BottomAppBar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.model.event.SelectLinkEvent
import com.quanoto.medikaynak.model.event.article.LoadArticleEvent
import com.quanoto.medikaynak.model.event.article.LoadMoreArticleEvent
import com.quanoto.medikaynak.model.model.ArticleModel
import com.quanoto.medikaynak.net.model.request.ArticleRequest
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.article.ArticleAdapter
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.link.InAppBrowserActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.article.ArticleFragmentViewModel
import kotlinx.android.synthetic.main.view_article_fragment.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.loadMore
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks
import java.lang.ref.WeakReference
import javax.inject.Inject

class ArticleFragment : AbstractFragment<ArticleModel, ArticleFragmentViewModel>(), ArticleFragmentView {

    /**
     * Number of off-screen item views the RecyclerView keeps ready without rebinding.
     */
    private val RECYCLER_CACHE_SIZE = 10
    /**
     * Only a result carrying this code in onActivityResult is read as a filter choice.
     */
    private val REQUEST_CODE_FILTER = 153

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var articleAdapter: ArticleAdapter

    @Inject
    lateinit var dataSet: ObservableList<ArticleEntity>

    private val glide by lazy { GlideApp.with(this) }
    private val dividerDrawable by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, context?.theme) }
    /**
     * Lazy, so the height is read once, at the first offset change, and later layout changes are
     * not seen.
     */
    private val appBarHalfHeight by lazy { viewAppBarLayout.height / 2 }
    /**
     * Built once and sent with every open of FilterActivity, passing style 2.
     */
    private val filterBundle by lazy { Bundle().apply { putInt("bundle.args.style", 2) } }

    /**
     * Null means no next page is known, and bindLoadMoreArticleEvent then drops scroll-end events.
     */
    private var cursor: String? = null
    /**
     * Passed as is into every ArticleRequest, null included, and its size drives the bottom
     * toolbar count.
     */
    private var tags: List<TagEntity>? = null
    /**
     * Held weakly so the fragment does not keep the bar alive; a fragment built without
     * newInstance leaves it null.
     */
    private var bottomAppBarLayoutReference: WeakReference<BottomAppBar>? = null

    companion object {
        @JvmStatic
        fun newInstance(bottomAppBar: BottomAppBar) = ArticleFragment().apply { bottomAppBarLayoutReference = WeakReference(bottomAppBar) }
    }

    override fun getLayoutRes(): Int = R.layout.view_article_fragment

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(true)
        viewRecycler.run {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = articleAdapter
            dividerDrawable?.addDivider(this, RecyclerView.VERTICAL)
        }
        viewSwipeRefreshLayout.run { setColorSchemeResources(R.color.opaque_60_dark_blue_grey, R.color.dark_blue_grey) }
        renderUserChange(activeUser.value)
        viewAppBarLayout.bottomAppBarLayout = bottomAppBarLayoutReference?.get()
        viewAppBottomToolbar.setCount(tags?.size ?: 0)
    }

    override fun attach() {
        super.attach()
        // Detail and link selections arrive over the bus and open their screens with the event's
        // bundle.
        disposeBag += BusManager.add {
            when (it) {
                is SelectArticleEvent -> resolveActivity(ArticleDetailActivity::class.java, it.bundle)
                is SelectLinkEvent -> resolveActivity(InAppBrowserActivity::class.java, it.bundle)
            }
        }
        // operation type 1 drives the refresh indicator, type 2 the load-more placeholder
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 1 }
                .subscribe { viewSwipeRefreshLayout.bind(it) }
        // Adds or removes the trailing placeholder item as a type 2 operation starts or ends.
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 2 }
                .subscribe { loadMore(it) }
        disposeBag += viewSubToolbar.clicks()
                .map { filterBundle }
                .subscribe { resolveActivityForResult(FilterActivity::class.java, it, REQUEST_CODE_FILTER) }
        // With an app bar 200 px high the half is 100, so offset -50 gives (100 - 50) / 100 = 0.5
        // alpha and offset -100 gives 0.
        disposeBag += viewAppBarLayout.offsetChanges()
                .map { (appBarHalfHeight + it).toFloat() / appBarHalfHeight.toFloat() }
                .subscribe { viewSubToolbar.bindAlpha(it) }
        disposeBag += viewToolbar.navigationClicks()
                .map { OpenOrCloseMenuEvent() }
                .subscribe { BusManager.send(it) }
        disposeBag += viewToolbar.menuItemClicks()
                .map { it.itemId }
                .subscribe { selectMenu(it) }
        disposeBag += bindLoadArticleEvent()
                .subscribe { accept(it) }
        disposeBag += bindLoadMoreArticleEvent()
                .subscribe { accept(it) }
        disposeBag += viewModel.storage()
                .subscribe { render(it) }
        disposeBag += activeUser.asObservable()
                .subscribe { user -> renderUserChange(user) }
        // Called last, so the storage subscription above is already in place to render the first
        // page's results.
        checkIfInitialLoadNeeded()
    }

    override fun bindLoadArticleEvent() =
            viewSwipeRefreshLayout.refreshes()
                    .doOnNext {
                        // Done in doOnNext, before map, so the request is built with a null cursor
                        // and asks for the first page.
                        dataSet.clear()
                        cursor = null
                    }
                    .map { LoadArticleEvent(ArticleRequest(tags, cursor)) }

    /**
     * The placeholder item counts as an entry, so a list holding only it still passes the
     * emptiness check.
     */
    override fun bindLoadMoreArticleEvent() =
            viewRecycler.loadMore()
                    .filter { cursor != null && !dataSet.isEmpty() }
                    .map { LoadMoreArticleEvent(ArticleRequest(tags, cursor)) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            // A result without the extra becomes EMPTY and is ignored like a cleared filter.
            val filter = data.getParcelableExtra<FilterEntity?>("bundle.args.data") ?: FilterEntity.EMPTY
            if (filter != FilterEntity.EMPTY) {
                tags = filter.tags
                viewAppBottomToolbar.setCount(tags?.size ?: 0)
                // For a signed-in user this pushes the new tags into the user, which re-runs
                // renderUserChange, and that sets tags from the user again.
                if (activeUser.value != UserEntity.EMPTY) activeUser.value = activeUser.value.copy(tags = tags)
                // Clearing the cursor and list makes checkIfInitialLoadNeeded send a fresh
                // first-page load with the new tags.
                cursor = null
                dataSet.clear()
                checkIfInitialLoadNeeded()
            }
        }
    }

    override fun render(model: ArticleModel) {
        when (model.state) {
            is Idle, is Failure -> Unit
            is Operation -> when (model.state.type) {
                // Refresh and load-more results take the same append path; a refresh depends on
                // the list having been cleared when it started.
                1,
                2 -> {
                    render(model.data, model.cursor)
                }
            }
        }
    }

    // shows or hides the trailing placeholder item while more items are loading
    private fun loadMore(loadMore: Boolean = false) {
        // The placeholder is ArticleEntity.EMPTY, and the index check keeps at most one copy in
        // the list.
        val index = dataSet.indexOfFirst { it == ArticleEntity.EMPTY }
        if (index == -1 && loadMore) dataSet.add(ArticleEntity.EMPTY)
        if (index != -1 && !loadMore) dataSet.remove(ArticleEntity.EMPTY)
    }

    private fun render(data: List<ArticleEntity>, cursor: String?) {
        // Overwritten even when data is empty, so a null cursor from the server stops further
        // load-more requests.
        this.cursor = cursor
        if (data.isNotEmpty()) dataSet.addAll(data)
    }

    private fun checkIfInitialLoadNeeded() {
        // Does nothing once any item is present, so re-attaching keeps the list it already has.
        if (dataSet.isEmpty()) accept(LoadArticleEvent(ArticleRequest(tags, cursor)))
    }

    /**
     * Menu ids other than profile and search are ignored.
     */
    private fun selectMenu(menuId: Int) {
        when (menuId) {
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }

    private fun renderUserChange(user: UserEntity) {
        // The menu is cleared before inflating so that repeated user changes do not stack
        // duplicate items.
        viewToolbar.menu?.clear()
        if (user != UserEntity.EMPTY) {
            viewToolbar.inflateMenu(R.menu.ic_main_menu)
            val item = viewToolbar.menu.findItem(R.id.ic_action_profile)
            // The user's tags replace any tags set from the filter result.
            tags = user.tags
            glide.load(user.imageUrl)
                    .applyCircularCrop()
                    .into(item.toGlideTarget(appContext, true))
        } else {
            // Signed-out users get the menu without the profile item, so no avatar is loaded.
            viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user)
        }
    }
}
