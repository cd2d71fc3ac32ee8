/*
 * Shows a form for requesting literature. The user picks a product and a side-effect option from
 * lists taken from a loaded literature entity, types a text, ticks an agreement, and sends a
 * request event to the view model. setUp prepares the view once, attach wires view streams, bus
 * events and view-model output into disposeBag, and render handles each model according to its
 * state. The fields entity, productPickable and sideEffectPickable are shared by the picker
 * callbacks, the enablement check and request building, and a ClearRequestEvent resets them
 * together with the form.
 */
package com.quanoto.medikaynak.view.literature

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.text.LinkSpannable
import com.quanoto.medikaynak.common.thirdparty.button.CircularProgressButton
import com.quanoto.medikaynak.model.entity.LiteratureEntity
import com.quanoto.medikaynak.model.entity.Pickable
import com.quanoto.medikaynak.model.entity.ProductPickableEntity
import com.quanoto.medikaynak.model.entity.TrueFalsePickableEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.ClearRequestEvent
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.ShowNotificationSettingsEvent
import com.quanoto.medikaynak.model.event.literature.LoadLiteratureEvent
import com.quanoto.medikaynak.model.event.literature.RequestLiteratureEvent
import com.quanoto.medikaynak.model.model.LiteratureModel
import com.quanoto.medikaynak.net.model.request.LiteratureRequest
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindAlpha
import com.quanoto.medikaynak.util.bindEnabled
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.toGlideTarget
import com.quanoto.medikaynak.view.link.InAppBrowserActivity
import com.quanoto.medikaynak.view.pickable.PickableCallback
import com.quanoto.medikaynak.view.pickable.PickableFragment
import com.quanoto.medikaynak.view.profile.ProfileActivity
import com.quanoto.medikaynak.view.search.SearchActivity
import com.quanoto.medikaynak.view.setting.SettingActivity
import com.quanoto.medikaynak.vm.literature.LiteratureFragmentViewModel
import com.quanoto.medikaynak.widget.RequestSuccessLayout
import com.quanoto.medikaynak.widget.SpinnerInputLayout
import com.quanoto.medikaynak.widget.TextInputLayout
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.JvmStatic

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.checkChanges
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class LiteratureFragment : AbstractFragment<LiteratureModel, LiteratureFragmentViewModel>(), LiteratureFragmentView {

    /**
     * Drives which toolbar menu is shown. setUp reads its current value once, and attach follows
     * its later changes.
     */
    @Inject lateinit var activeUser: Variable<UserEntity>
    @Inject lateinit var appContext: Context
    @Inject lateinit var deviceNotchManager: DeviceNotchManager

    /**
     * Last non-empty literature entity received. It stays EMPTY until a load renders data, which
     * is what checkIfInitialLoadNeeded tests, so attaching again after a load does not reload.
     */
    private var entity = LiteratureEntity.EMPTY
    /**
     * Chosen product, where EMPTY means none is chosen. EMPTY keeps the request button disabled
     * and makes the spinner show the select-any text.
     */
    private var productPickable = ProductPickableEntity.EMPTY
    private var sideEffectPickable = TrueFalsePickableEntity.EMPTY

    /**
     * Lazy, so it is measured at the first offset emission after layout and then cached; later
     * changes to the app bar height are not picked up. Example: a 400 px bar gives 200.
     */
    private val appBarHalfHeight by lazy { requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout).height / 2 }
    private val glide by lazy { GlideApp.with(this) }
    private val titleAgreement by lazy { getString(R.string.str_agrement_title) }
    /**
     * The formatted text is expected to contain titleAgreement, because setUp searches for it to
     * place the link span.
     */
    private val titleAgreementFormatted by lazy { getString(R.string.str_agrement_format, titleAgreement) }
    private val titleSpanColor by lazy { ContextCompat.getColor(appContext, R.color.dark_blue_grey) }

    override fun getLayoutRes() = R.layout.view_literature_fragment

    /**
     * The request button starts disabled because the combined text and checkbox stream in attach
     * emits only after both sources have emitted.
     */
    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(false)
        requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton).isEnabled = false

        // Renders the menu for the user present now, before attach subscribes to later user
        // changes.
        renderUserChange(activeUser.value)

        // i is -1 when the formatted text lacks the title. In that case no span is set and the
        // checkbox shows plain text.
        val i = titleAgreementFormatted.indexOf(titleAgreement)
        val string = SpannableString(titleAgreementFormatted).apply {
            if (i != -1) {
                // tapping the agreement title ticks the box and opens the agreement page
                val linkSpannable = LinkSpannable(titleSpanColor) {
                    if (it is CompoundButton) it.isChecked = true
                    val bundle = Bundle()
                    val uri = Uri.parse("https://www.app-portal.example/api/v2/agreement")
                    // The parsed address goes to the in-app browser in a bundle under this key.
                    bundle.putParcelable("bundle.args.link", uri ?: Uri.EMPTY)
                    this@LiteratureFragment.resolveActivity(InAppBrowserActivity::class.java, bundle)
                }
                // The span covers exactly the title. Example: a 10-character title found at index
                // 8 is spanned over [8, 18).
                setSpan(linkSpannable, i, i + titleAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        requireView().findViewById<CheckBox>(R.id.viewLiteratureAgreement).apply {
            text = string
            // Without a link movement method, taps on the span inside the checkbox text would not
            // reach it.
            movementMethod = LinkMovementMethod.getInstance()
        }

        requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout)
                .findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge)
                .visibility = View.INVISIBLE

        // Adjusts the collapsing toolbar for devices with a display notch.
        deviceNotchManager.applyNotchForDevice(requireView().findViewById<CollapsingToolbarLayout>(R.id.viewCollapsingToolbarLayout))
    }

    /**
     * Every subscription goes into disposeBag. checkIfInitialLoadNeeded runs last, so the storage
     * subscription that renders the load result already exists when the load event is accepted.
     */
    override fun attach() {
        super.attach()
        // Listens to app-wide bus events. Both handled events can come from the success layout,
        // which forwards them to the bus a few lines below.
        disposeBag += BusManager.add {
            when(it) {
                is ShowNotificationSettingsEvent -> resolveActivity(SettingActivity::class.java)
                is ClearRequestEvent -> clearAll()
            }
        }
        // operation type 1: literature load
        disposeBag += viewModel.state().map { it is Operation && it.type == 1 }.subscribe {
            // The progress bar follows whether a load operation is in progress.
            requireView().findViewById<ProgressBar>(R.id.viewProgress).bind(it)
        }
        // operation type 6: literature request
        disposeBag += viewModel.state().map { it is Operation && it.type == 6 }.subscribe {
            // The button shows its progress state while a request operation runs.
            requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton).bindProgress(it)
        }
        // The request button is enabled only with at least 5 characters, the agreement ticked, and
        // both a product and a side-effect choice made. The two choices are read when the text or
        // the checkbox emits, and the state is checked again whenever a choice changes.
        disposeBag += Observable.combineLatest(
                requireView().findViewById<TextInputLayout>(R.id.viewLiteratureTextLayout).findViewById<EditText>(R.id.viewEditText).textChanges(),
                requireView().findViewById<CheckBox>(R.id.viewLiteratureAgreement).checkChanges(),
                BiFunction<CharSequence, Boolean, Boolean> { s, b -> canRequest(s, b) }
        ).subscribe { requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton).bindEnabled(it) }
        // Forwards the success layout's two actions to the bus. A ClearRequestEvent sent here
        // comes back through the BusManager.add handler above and runs clearAll.
        requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout).apply {
            disposeBag += bindShowNotificationSettingEvent().subscribe(BusManager.Companion::send)
            disposeBag += bindClearRequestEvent().subscribe(BusManager.Companion::send)
        }
        // The offset is 0 when the bar is expanded and grows more negative as it collapses. With a
        // half height of 200, an offset of -100 gives alpha 0.5 and -200 gives 0. The toolbar
        // title gets 1 minus that value, so it fades in as the content fades out.
        disposeBag += requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout)
                .offsetChanges()
                .map {
                    (appBarHalfHeight + it).toFloat() / appBarHalfHeight
                }
                .doOnNext { it ->
                    deviceNotchManager.applyNotchToolbarTitle(requireView().findViewById<Toolbar>(R.id.viewToolbar), 1 - it)
                }
                .subscribe { requireView().findViewById<ConstraintLayout>(R.id.viewLiteratureLayout).bindAlpha(it) }
        // Each click reads the entity at that moment, and null lists become empty. The picker
        // therefore still opens before the load has finished, just with nothing to choose.
        disposeBag += requireView().findViewById<SpinnerInputLayout>(R.id.viewSideEffectSpinnerLayout).clicks()
                .map { entity.sideEffects ?: emptyList() }
                .subscribe { showPickableSideEffect(it) }
        disposeBag += requireView().findViewById<SpinnerInputLayout>(R.id.viewProductSpinnerLayout).clicks()
                .map { entity.products ?: emptyList() }
                .subscribe { showPickableProduct(it) }
        requireView().findViewById<Toolbar>(R.id.viewToolbar).apply {
            // Menu item ids go to selectMenu, which opens profile or search.
            disposeBag += menuItemClicks().map { it.itemId }.subscribe { selectMenu(it) }
            // The navigation icon asks for the side menu to open or close by sending an event on
            // the bus.
            disposeBag += navigationClicks().map { OpenOrCloseMenuEvent() }.subscribe(BusManager.Companion::send)
        }
        // The request is built from the current picks and the text at click time. A click can only
        // occur while the button is enabled, which requires canRequest to hold.
        disposeBag += requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton)
                .clicks()
                .map { LiteratureRequest(productPickable, sideEffectPickable,
                        requireView().findViewById<TextInputLayout>(R.id.viewLiteratureTextLayout).viewTextEdit.text.toString()) }
                .map { RequestLiteratureEvent(it) }
                .subscribe { accept(it) }
        // Every model the view model stores is passed to render.
        disposeBag += viewModel.storage().subscribe { render(it) }
        disposeBag += activeUser.asObservable().subscribe {
            renderUserChange(it)
        }
        checkIfInitialLoadNeeded()
    }

    /**
     * Idle does nothing and Failure shows a snackbar. An Operation updates the entity or the
     * request outcome depending on its type, and other types are ignored. Any other state kind
     * throws.
     */
    override fun render(model: LiteratureModel) {
        when (val state = model.state) {
            is Idle -> {
            }
            is Failure -> showErrorSnackbar(state.error)
            is Operation -> when (state.type) {
                1 -> render(model.data)
                6 -> render(model.request)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun render(entity: LiteratureEntity) {
        // An EMPTY payload is ignored, so a later empty emission does not wipe lists that were
        // already loaded.
        if (entity != LiteratureEntity.EMPTY) this.entity = entity
    }

    /**
     * Only true changes the view: the form is hidden and the success layout shown. false leaves
     * the view as it is, and only clearAll switches back.
     */
    private fun render(request: Boolean) {
        if (request) {
            requireView().findViewById<ConstraintLayout>(R.id.viewContentLayout).visibility = View.INVISIBLE
            requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout).visibility = View.VISIBLE
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (entity == LiteratureEntity.EMPTY) {
            accept(LoadLiteratureEvent())
        }
    }

    /**
     * When the value equals the current one nothing runs, including the enablement check and the
     * label update.
     */
    private fun setProductPickable(value: ProductPickableEntity) {
        if (value != productPickable) {
            productPickable = value
            // Needed because the combined stream in attach fires only on text or checkbox changes,
            // not on picks.
            updateRequestEnabled()
            if (value == ProductPickableEntity.EMPTY) {
                requireView().findViewById<SpinnerInputLayout>(R.id.viewProductSpinnerLayout).viewTextSelection.setText(getString(R.string.str_select_any))
            } else {
                requireView().findViewById<SpinnerInputLayout>(R.id.viewProductSpinnerLayout).viewTextSelection.setText(value.title)
            }
        }
    }

    /**
     * Same flow as setProductPickable, for the side-effect choice and its spinner.
     */
    private fun setSideEffectPickable(value: TrueFalsePickableEntity) {
        if (value != sideEffectPickable) {
            sideEffectPickable = value
            updateRequestEnabled()
            if (value == TrueFalsePickableEntity.EMPTY) {
                requireView().findViewById<SpinnerInputLayout>(R.id.viewSideEffectSpinnerLayout).viewTextSelection.setText(getString(R.string.str_select_any))
            } else {
                requireView().findViewById<SpinnerInputLayout>(R.id.viewSideEffectSpinnerLayout).viewTextSelection.setText(value.title)
            }
        }
    }

    /**
     * Reads the current text and checkbox state straight from the views, because no stream value
     * is at hand.
     */
    private fun updateRequestEnabled() {
        val text = requireView().findViewById<TextInputLayout>(R.id.viewLiteratureTextLayout).findViewById<EditText>(R.id.viewEditText).text
        val checked = requireView().findViewById<CheckBox>(R.id.viewLiteratureAgreement).isChecked
        // Null text is treated as empty, which fails the length check.
        requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton).bindEnabled(canRequest(text ?: String.EMPTY, checked))
    }

    /**
     * Example: "abcd" gives false whatever else holds. "abcde" with the box ticked and both picks
     * set gives true.
     */
    private fun canRequest(text: CharSequence, checked: Boolean) = text.length >= 5 && checked &&
            productPickable != ProductPickableEntity.EMPTY && sideEffectPickable != TrueFalsePickableEntity.EMPTY

    /**
     * Opens the picker with the current product preselected and used as the title. With nothing
     * picked, Pickable.EMPTY and the select-any text are used instead.
     */
    private fun showPickableProduct(data: List<ProductPickableEntity>) {
        val title = if (productPickable != ProductPickableEntity.EMPTY) productPickable.title else getString(R.string.str_select_any)
        val pickable = if (productPickable != ProductPickableEntity.EMPTY) productPickable else Pickable.EMPTY
        val callback = object : PickableCallback {
            override fun onPick(pickable: Pickable) {
                // Picks of any other type are ignored.
                if (pickable is ProductPickableEntity) setProductPickable(pickable)
            }
        }
        showPickable(title ?: String.EMPTY,
                pickable,
                data,
                callback)
    }

    /**
     * Opens the picker for side effects, preselecting the current choice in the same way as
     * showPickableProduct.
     */
    private fun showPickableSideEffect(data: List<TrueFalsePickableEntity>) {
        val title = if (sideEffectPickable != TrueFalsePickableEntity.EMPTY) sideEffectPickable.title else getString(R.string.str_select_any)
        val pickable = if (sideEffectPickable != TrueFalsePickableEntity.EMPTY) sideEffectPickable else Pickable.EMPTY
        val callback = object : PickableCallback {
            override fun onPick(pickable: Pickable) {
                // Only a TrueFalsePickableEntity is accepted as a side-effect choice.
                if (pickable is TrueFalsePickableEntity) setSideEffectPickable(pickable)
            }
        }
        showPickable(title ?: String.EMPTY,
                pickable,
                data,
                callback)
    }

    /**
     * Ids other than profile and search do nothing.
     */
    private fun selectMenu(menuId: Int) {
        when (menuId) {
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }

    /**
     * The picker is a child fragment, tagged with its class name, and reports the chosen item
     * through the callback.
     */
    private fun showPickable(title: String, pickable: Pickable, data: List<Pickable>, callback: PickableCallback) {
        PickableFragment.newInstance(title, data, pickable, callback).show(childFragmentManager, PickableFragment::class.java.simpleName)
    }

    /**
     * Resets both picks first, which updates their labels and the button state. It then unticks
     * the agreement, empties the text, and swaps the success layout back for the form.
     */
    private fun clearAll() {
        setProductPickable(ProductPickableEntity.EMPTY)
        setSideEffectPickable(TrueFalsePickableEntity.EMPTY)
        requireView().findViewById<CheckBox>(R.id.viewLiteratureAgreement).isChecked = false
        requireView().findViewById<TextInputLayout>(R.id.viewLiteratureTextLayout).viewTextEdit.setText(String.EMPTY)
        requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout).visibility = View.INVISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.viewContentLayout).visibility = View.VISIBLE
    }

    /**
     * The menu is cleared before inflating, so menus do not pile up when the user changes. A
     * signed-in user gets the menu with a profile item, whose icon is loaded as a circular-cropped
     * image of the user's picture. Otherwise the menu without a user is shown.
     */
    private fun renderUserChange(user: UserEntity) {
        requireView().findViewById<Toolbar>(R.id.viewToolbar).menu?.clear()
        if (user != UserEntity.EMPTY) {
            requireView().findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(R.menu.ic_main_menu_white)
            glide.load(user.imageUrl)
                    .applyCircularCrop()
                    .into(requireView().findViewById<Toolbar>(R.id.viewToolbar).menu.findItem(R.id.ic_action_profile).toGlideTarget(appContext))
        } else {
            requireView().findViewById<Toolbar>(R.id.viewToolbar).inflateMenu(R.menu.ic_main_menu_wo_user_white)
        }
    }

    /**
     * newInstance builds the fragment with no arguments.
     */
    companion object {

        @JvmStatic
        fun newInstance() = LiteratureFragment()
    }
}
