/*
 * Runs a pharmacy query screen in which the user types a search term, picks an option and opens a
 * result list. In attach, view events become Rx streams collected in disposeBag: the text field
 * enables the request button, app bar scrolling fades the header, and toolbar clicks either go to
 * the event bus or open activities. The request button packs the selected option and query into a
 * Bundle for PharmaListActivity. Model states from the view model's storage go to render, which
 * shows the loaded limit text. The active user decides which toolbar menu is inflated and the
 * avatar it shows.
 */
package com.quanoto.medikaynak.view.pharma

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.pharma.LoadPharmaEvent
import com.quanoto.medikaynak.model.model.PharmaModel
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.bindEnabled
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.detail.pharma.PharmaListActivity
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.vm.pharma.PharmaFragmentViewModel
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.view_pharma_fragment.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class PharmaFragment : AbstractFragment<PharmaModel, PharmaFragmentViewModel>(),
                       PharmaFragmentView {

    companion object {
        @JvmStatic fun newInstance() = PharmaFragment()
    }

    @Inject lateinit var activeUser: Variable<UserEntity>
    @Inject lateinit var appContext: Context
    @Inject lateinit var deviceNotchManager: DeviceNotchManager
    @Inject lateinit var preferenceRepository: PreferenceRepository

    /**
     * Lazy, so the height is read once on first use inside the offset stream and later height
     * changes are not picked up.
     */
    private val appBarHalfHeight by lazy { viewAppBarLayout!!.height / 2 }
    private val glide by lazy { GlideApp.with(this) }

    override fun setUp(state: Bundle?) {
        applyThemeOptions(dark = false)
        applyStatusBarTint(dark = false)
        renderUserChange(user = activeUser.value)

        // Starts disabled; only the text-change stream in attach turns it on.
        viewRequestButton!!.isEnabled = false
        viewAppBottomToolbar!!.findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.INVISIBLE

        deviceNotchManager.applyNotchForDevice(viewCollapsingToolbarLayout!!)
    }

    override fun attach() {
        super.attach()

        // Enabled only when the query has at least 3 characters and queryAllowed is true, so "as"
        // gives false and "asp" gives true if querying is allowed.
        disposeBag += viewSearchEditText!!.textChanges()
            .map { it.length >= 3 && preferenceRepository.queryAllowed}
            .subscribe(viewRequestButton!!::bindEnabled)

        disposeBag += viewAppBarLayout!!.offsetChanges()
             .map {
                // The offset is 0 when the app bar is expanded and grows negative as it collapses.
                // With a height of 200 the half is 100, so offset 0 gives 1.0, -50 gives 0.5 and
                // -100 gives 0.0; the toolbar title gets 1 minus this, fading in as the layout
                // fades out.
                val progress = appBarHalfHeight + it
                return@map progress.toFloat() / appBarHalfHeight
            }
            .doOnNext { deviceNotchManager.applyNotchToolbarTitle(viewToolbar!!, 1 - it) }
            .subscribe(viewPharmaLayout!!::bindAlpha)

        // Navigation clicks are published on the bus as OpenOrCloseMenuEvent instead of being
        // handled here.
        disposeBag += viewToolbar!!.navigationClicks()
            .map { OpenOrCloseMenuEvent() }
            .subscribe(BusManager.Companion::send)

        disposeBag += viewToolbar!!.menuItemClicks()
            .map { it.itemId }
            .subscribe(::selectMenu)

        disposeBag += viewRequestButton!!.clicks()
            .map {
                // When no radio button is checked the id is -1, so the title is empty and the type
                // is -1.
                val selectedOptionId = viewRadioGroup!!.checkedRadioButtonId
                val title = when (selectedOptionId) {
                    R.id.viewOptionA -> getString(R.string.str_pharma_option_a)
                    R.id.viewOptionB -> getString(R.string.str_pharma_option_b)
                    else -> String.EMPTY
                }
                val type = when (selectedOptionId) {
                    R.id.viewOptionA -> 0
                    R.id.viewOptionB -> 1
                    else -> -1
                }
                // Carries the option title, the raw query text and the option type as extras to
                // the list screen.
                val args = Bundle()
                args.putString("bundle.args.title", title)
                args.putString("bundle.args.query", viewSearchEditText!!.text.toString())
                args.putInt("bundle.args.type", type)
                return@map args
            }
            .subscribe { resolveActivity(
                componentName = PharmaListActivity::class.java,
                bundle = it) }

        // Subscribed before the initial load event is sent, so its result reaches render.
        disposeBag += viewModel.storage()
            .subscribe(::render)

        // Rebuilds the toolbar menu each time the active user changes.
        disposeBag += activeUser.asObservable()
            .subscribe(::renderUserChange)

        checkIfInitialLoadNeeded()
    }

    override fun render(model: PharmaModel) {
        // Only an Operation of type 6, the load, changes the screen; Idle and Failure are ignored.
        when (model.state) {
            is Idle -> {}
            is Failure -> {}
            is Operation -> when (model.state.type) {
                // load operation
                6 -> render(data = model.data)
                else -> {}
            }
        }
    }

    private fun render(data: String) {
        // Empty data keeps whatever title is already shown.
        if (!TextUtils.isEmpty(data)) {
            viewTextPharmaLimitTitle!!.text = data
        }
    }

    private fun checkIfInitialLoadNeeded() {
        accept(LoadPharmaEvent())
    }

    private fun selectMenu(menuId: Int) {
        when (menuId) {
            R.id.ic_action_profile -> resolveActivity(
                componentName = ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(
                componentName = SearchActivity::class.java)
            else -> {}
        }
    }

    private fun renderUserChange(user: UserEntity) {
        // Clearing first keeps repeated calls from stacking menu items.
        viewToolbar!!.menu?.clear()
        viewToolbar!!.run {
            // A signed-in user gets the menu with a profile item whose icon Glide loads as a
            // circular crop; UserEntity.EMPTY gets the menu without it.
            if (user != UserEntity.EMPTY) {
                inflateMenu(R.menu.ic_main_menu_white)
                val item = menu.findItem(R.id.ic_action_profile)
                glide.load(user.imageUrl)
                    .applyCircularCrop()
                    .into(item.toGlideTarget(appContext))
            } else {
                inflateMenu(R.menu.ic_main_menu_wo_user_white)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_pharma_fragment
}
