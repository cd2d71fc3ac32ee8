/*
 * Shows learning groups as a flat list, wiring the view model's streams, a shared event bus and
 * toolbar, swipe and app-bar input together. setUp configures the recycler, refresh colours, badge
 * and toolbar once, and attach then subscribes every stream into disposeBag. Loads are requested
 * by sending LoadLearningEvent, either on swipe-refresh or when the injected dataSet is empty at
 * attach. Storage emissions in Operation type 1 are flattened and appended to dataSet. Bus
 * selection events and menu clicks open other activities, and each active-user change rebuilds the
 * toolbar menu.
 */
package com.quanoto.medikaynak.view.learning

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.SelectCustomCategoryDetailEvent
import com.quanoto.medikaynak.model.event.learning.LoadLearningEvent
import com.quanoto.medikaynak.model.event.learning.SelectLearningEvent
import com.quanoto.medikaynak.model.model.LearningModel
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.adapter.learning.LearningAdapter
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.view.detail.learning.LearningGroupActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.learning.LearningFragmentViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlinx.android.synthetic.main.view_learning_fragment.*
import kotlinx.android.synthetic.main.view_learning_fragment.view.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.v4.util.refreshes
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent

class LearningFragment : AbstractFragment<LearningModel, LearningFragmentViewModel>(), LearningFragmentView {

    companion object {
        private const val RECYCLER_CACHE_SIZE = 10

        @JvmStatic
        fun newInstance(): LearningFragment {
            return LearningFragment()
        }
    }

    @Inject lateinit var appContext: Context
    @Inject lateinit var activeUser: Variable<UserEntity>
    @Inject lateinit var learningAdapter: LearningAdapter
    @Inject lateinit var dataSet: ObservableList<LearningEntity>
    @Inject lateinit var deviceNotchManager: DeviceNotchManager

    private val glide: GlideRequests by lazy { GlideApp.with(this) }
    /**
     * Lazy, so the height is read at the first offset emission rather than during setUp, and is
     * then fixed for the fragment's lifetime.
     */
    private val appBarHalfHeight: Int by lazy { viewAppBarLayout.height / 2 }

    override fun getLayoutRes(): Int = R.layout.view_learning_fragment

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(false)
        viewRecycler.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
        viewRecycler.layoutManager = SafeLinearLayoutManager(viewRecycler.context, RecyclerView.VERTICAL, false)
        viewRecycler.adapter = learningAdapter
        viewSwipeRefreshLayout.setColorSchemeResources(
            R.color.opaque_60_dark_blue_grey,
            R.color.dark_blue_grey
        )
        // Renders the current user at once so the toolbar menu exists before attach subscribes to
        // later user changes.
        renderUserChange(activeUser.value)
        viewAppBarLayout.viewImageBadge.setVisibility(View.INVISIBLE)
        deviceNotchManager.applyNotchForDevice(viewCollapsingToolbarLayout)
    }

    override fun attach() {
        super.attach()
        // Only the two selection events are handled; any other bus event falls through the when
        // and is ignored.
        disposeBag += BusManager.add(Consumer {
            when (it) {
                is SelectLearningEvent -> resolveActivity(LearningGroupActivity::class.java, it.bundle)
                is SelectCustomCategoryDetailEvent -> resolveActivity(CustomCategoryDetailActivity::class.java, it.bundle)
            }
        })
        // The refresh spinner shows only while the state is Operation with type 1; every other
        // state hides it.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(viewSwipeRefreshLayout::bind)
        // The offset is 0 when fully expanded and grows negative while collapsing, so with a half
        // height of 100, offset 0 gives alpha 1, offset -50 gives 0.5 and offset -100 gives 0. The
        // toolbar title receives the complement, 1 minus alpha.
        disposeBag += viewAppBarLayout.offsetChanges()
            .map { (it + appBarHalfHeight).toFloat() / appBarHalfHeight }
            .doOnNext { deviceNotchManager.applyNotchToolbarTitle(viewToolbar, 1.0f - it) }
            .subscribe(viewLearningLayout::bindAlpha)
        disposeBag += viewToolbar.navigationClicks()
            .map { OpenOrCloseMenuEvent() }
            .subscribe { BusManager.send(it) }
        disposeBag += viewToolbar.menuItemClicks()
            .map { it.itemId }
            .subscribe { selectMenu(it) }
        // dataSet is cleared before the load is sent because render only appends, so without the
        // clear a refresh would duplicate every entry.
        disposeBag += viewSwipeRefreshLayout.refreshes()
            .map { LoadLearningEvent() }
            .doOnNext { dataSet.clear() }
            .subscribe { accept(it) }
        disposeBag += viewModel.storage()
            .subscribe { render(it) }
        disposeBag += activeUser.asObservable()
            .subscribe { renderUserChange(it) }
        // Runs last so the storage and state subscriptions already exist when the initial load
        // event is sent.
        checkIfInitialLoadNeeded()
    }

    /**
     * Only Operation type 1 changes the list; Idle, Failure and other Operation types leave the
     * shown data untouched.
     */
    override fun render(model: LearningModel) {
        when (val state = model.state) {
            is Idle -> {
                // no-op
            }
            is Failure -> {
                // no-op
            }
            is Operation -> {
                when (state.type) {
                    1 -> {
                        render(model.data)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadLearningEvent())
        }
    }

    /**
     * Each group is emitted as a copy with items set to null, followed by its items. For groups A
     * with items [x, y] and B with null items, the result is [A', x, y] and B is dropped. Empty
     * input, or input where every group has null items, adds nothing.
     */
    private fun render(data: List<LearningEntity>) {
        if (data.isNotEmpty()) {
            // each group is added without its children, followed by its children
            val entries = data.mapNotNull {
                it.items?.let { items ->
                    listOf(it.copy(items = null)) + items
                }
            }.flatten()
            if (entries.isNotEmpty()) {
                dataSet.addAll(entries)
            }
        }
    }

    private fun selectMenu(menuId: Int) {
        when (menuId) {
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }

    /**
     * The menu is cleared first because inflateMenu adds to the existing items. UserEntity.EMPTY
     * gets the menu without the user entry; any other user gets the full menu, with the profile
     * item's icon loaded from imageUrl as a circular crop.
     */
    private fun renderUserChange(user: UserEntity) {
        viewToolbar.menu?.clear()
        if (user != UserEntity.EMPTY) {
            viewToolbar.inflateMenu(R.menu.ic_main_menu_white)
            val profile = viewToolbar.menu.findItem(R.id.ic_action_profile)
            glide.load(user.imageUrl)
                .applyCircularCrop()
                .into(profile.toGlideTarget(appContext))
        } else {
            viewToolbar.inflateMenu(R.menu.ic_main_menu_wo_user_white)
        }
    }

}
