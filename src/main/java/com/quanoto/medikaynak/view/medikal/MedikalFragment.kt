/*
 * A request form where the user picks a product and a side effect from list dialogs, types at
 * least five characters, accepts an agreement and sends the result to the view model as a
 * RequestMedikalEvent. setUp must run first: it prepares static view state (disabled send button,
 * agreement link, toolbar menu for the current user). attach then wires Rx streams into
 * disposeBag. View-model state drives the progress indicators, storage drives render, and bus
 * events clear the form or open notification settings. Loaded lists are kept in entity and read by
 * the spinner clicks. The two picks live in fields whose setters also relabel their spinners.
 */
package com.quanoto.medikaynak.view.medikal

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
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.DeviceNotchManager
import com.quanoto.medikaynak.common.text.LinkSpannable
import com.quanoto.medikaynak.common.thirdparty.button.CircularProgressButton
import com.quanoto.medikaynak.model.entity.MedikalEntity
import com.quanoto.medikaynak.model.entity.Pickable
import com.quanoto.medikaynak.model.entity.ProductPickableEntity
import com.quanoto.medikaynak.model.entity.TrueFalsePickableEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.ClearRequestEvent
import com.quanoto.medikaynak.model.event.OpenOrCloseMenuEvent
import com.quanoto.medikaynak.model.event.ShowNotificationSettingsEvent
import com.quanoto.medikaynak.model.event.medikal.LoadMedikalEvent
import com.quanoto.medikaynak.model.event.medikal.RequestMedikalEvent
import com.quanoto.medikaynak.model.model.MedikalModel
import com.quanoto.medikaynak.net.model.request.MedikalRequest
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
import com.quanoto.medikaynak.view.setting.NotificationActivity
import com.quanoto.medikaynak.vm.medikal.MedikalFragmentViewModel
import com.quanoto.medikaynak.widget.RequestSuccessLayout
import com.quanoto.medikaynak.widget.SpinnerInputLayout
import com.quanoto.medikaynak.widget.TextInputLayout
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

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
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.menuItemClicks
import org.fs.rx.extensions.v7.util.navigationClicks

class MedikalFragment : AbstractFragment<MedikalModel, MedikalFragmentViewModel>(), MedikalFragmentView {

    companion object {
        @JvmStatic
        fun newInstance() = MedikalFragment()
    }

    @Inject
    lateinit var appContext: Context

    /**
     * Used both in setUp for the collapsing toolbar and in attach to fade the toolbar title while
     * the app bar scrolls.
     */
    @Inject
    lateinit var deviceNotchManager: DeviceNotchManager

    /**
     * Lazy, so the height is read once, on the first offset emission after attach, and never
     * re-read if the app bar later changes size.
     */
    private val appBarHalfHeight: Int by lazy {
        requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout).height / 2
    }

    private val glide: GlideRequests by lazy {
        GlideApp.with(this)
    }

    private val titleAgreement: String by lazy {
        getString(R.string.str_agrement_title)
    }

    /**
     * The formatted string is expected to contain titleAgreement; setUp searches for it to decide
     * where the link span goes.
     */
    private val titleAgreementFormatted: String by lazy {
        getString(R.string.str_agrement_format, titleAgreement)
    }

    private val titleSpanColor: Int by lazy {
        ContextCompat.getColor(appContext, R.color.dark_blue_grey)
    }

    /**
     * The setter acts only on a real change, so assigning the same pick twice does not touch the
     * view; it needs the view to exist because it looks up the spinner label.
     */
    private var productPickable: ProductPickableEntity = ProductPickableEntity.EMPTY
        private set(value) {
            if (value != field) {
                field = value
                if (value == ProductPickableEntity.EMPTY) {
                    requireView().findViewById<SpinnerInputLayout>(R.id.viewProductSpinnerLayout).viewTextSelection.text = getString(R.string.str_select_any)
                } else {
                    requireView().findViewById<SpinnerInputLayout>(R.id.viewProductSpinnerLayout).viewTextSelection.text = value.title
                }
            }
        }

    /**
     * Same rules as productPickable, applied to the side effect spinner label.
     */
    private var sideEffectPickable: TrueFalsePickableEntity = TrueFalsePickableEntity.EMPTY
        private set(value) {
            if (value != field) {
                field = value
                if (value == TrueFalsePickableEntity.EMPTY) {
                    requireView().findViewById<SpinnerInputLayout>(R.id.viewSideEffectSpinnerLayout).viewTextSelection.text = getString(R.string.str_select_any)
                } else {
                    requireView().findViewById<SpinnerInputLayout>(R.id.viewSideEffectSpinnerLayout).viewTextSelection.text = value.title
                }
            }
        }

    /**
     * Read once in setUp for the first menu, then observed in attach for later sign-in or sign-out
     * changes.
     */
    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * Holds the last non-empty loaded data; while it is EMPTY the spinners open empty lists and
     * attach asks for a load.
     */
    private var entity: MedikalEntity = MedikalEntity.EMPTY

    override fun setUp(state: Bundle?) {
        applyThemeOptions(false)
        applyStatusBarTint(false)

        // Starts disabled so nothing can be sent before the enabling streams in attach have run.
        requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton).isEnabled = false

        // Called here as well as in attach because the subscription to activeUser only starts
        // later.
        renderUserChange(activeUser.value)

        val startIndex = titleAgreementFormatted.indexOf(titleAgreement)
        SpannableString(titleAgreementFormatted).apply {
            if (startIndex != -1) {
                setSpan(
                    LinkSpannable(titleSpanColor) {
                        (it as? CompoundButton)?.isChecked = true
                        resolveActivity(InAppBrowserActivity::class.java, Bundle().apply {
                            putParcelable(
                                "bundle.args.link",
                                Uri.parse("https://www.portal.example/api/v2/agreement") ?: Uri.EMPTY
                            )
                        })
                    },
                    startIndex,
                    startIndex + titleAgreement.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }.let {
            requireView().findViewById<CheckBox>(R.id.viewMedikalAgreement).text = it
        }

        // Without LinkMovementMethod the span would not receive taps and the checkbox would only
        // toggle.
        requireView().findViewById<CheckBox>(R.id.viewMedikalAgreement).movementMethod =
            LinkMovementMethod.getInstance()

        requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout)
            .findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.INVISIBLE

        deviceNotchManager.applyNotchForDevice(requireView().findViewById<CollapsingToolbarLayout>(R.id.viewCollapsingToolbarLayout))

    }

    /**
     * Every subscription below goes into disposeBag, so none of them outlives it.
     */
    override fun attach() {
        super.attach()

        // The events can come from anywhere on the bus, including the success layout forwarding
        // further down.
        disposeBag += BusManager.add {
            when (it) {
                is ShowNotificationSettingsEvent -> resolveActivity(NotificationActivity::class.java)
                is ClearRequestEvent -> clearAll()
            }
        }

        // operation type 1 loads the data, type 6 sends the request
        disposeBag += viewModel.state().map { it is Operation && it.type == 1 }
            .subscribe(requireView().findViewById<ProgressBar>(R.id.viewProgress)::bind)

        disposeBag += viewModel.state().map { it is Operation && it.type == 6 }
            .subscribe(requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton)::bindProgress)

        val agreementObservable = requireView().findViewById<CheckBox>(R.id.viewMedikalAgreement).checkChanges()

        val textObservable = requireView().findViewById<TextInputLayout>(R.id.viewMedikalTextLayout)
            .findViewById<EditText>(R.id.viewEditText).textChanges()

        // Enables the request only when the text has at least 5 characters, the agreement is
        // ticked and both a product and a side effect are picked. A pick on its own re-runs the
        // same check through updateRequestEnabled.
        val requestObservable: BiFunction<CharSequence, Boolean, Boolean> =
            BiFunction { text, isAgreementChecked -> canRequest(text, isAgreementChecked) }

        // The success layout's actions go out on the bus and return to the handler above, where
        // ClearRequestEvent resets the form through clearAll.
        disposeBag += requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout)
            .bindClearRequestEvent().subscribe(BusManager.Companion::send)

        disposeBag += requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout)
            .bindShowNotificationSettingEvent().subscribe(BusManager.Companion::send)

        // The offset is 0 when the app bar is expanded and falls below zero as it collapses. With
        // a half height of 100, an offset of -50 gives (−50+100)/100 = 0.5, and -100 gives 0. The
        // content alpha follows this value, while the toolbar title gets 1 minus it, so the two
        // cross-fade.
        disposeBag += requireView().findViewById<AppBarLayout>(R.id.viewAppBarLayout)
            .offsetChanges()
            .map { (it + appBarHalfHeight).toFloat() / appBarHalfHeight }
            .doOnNext {
                deviceNotchManager.applyNotchToolbarTitle(
                    requireView().findViewById<Toolbar>(R.id.viewToolbar),
                    1 - it
                )
            }
            .subscribe(requireView().findViewById<ConstraintLayout>(R.id.viewMedikalLayout)::bindAlpha)

        // Only text and checkbox changes reach this; pick changes go through updateRequestEnabled.
        disposeBag += Observable.combineLatest(
            textObservable,
            agreementObservable,
            requestObservable
        ).subscribe(requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton)::bindEnabled)

        // A null list from the loaded data becomes empty, so the dialog still opens, just with
        // nothing to pick.
        disposeBag += requireView().findViewById<SpinnerInputLayout>(R.id.viewSideEffectSpinnerLayout)
            .clicks()
            .map { entity.sideEffects ?: emptyList() }
            .subscribe(this::showPickableSideEffect)

        disposeBag += requireView().findViewById<SpinnerInputLayout>(R.id.viewProductSpinnerLayout)
            .clicks()
            .map { entity.products ?: emptyList() }
            .subscribe(this::showPickableProduct)

        disposeBag += requireView().findViewById<Toolbar>(R.id.viewToolbar)
            .menuItemClicks()
            .map { it.itemId }
            .subscribe(this::selectMenu)

        disposeBag += requireView().findViewById<Toolbar>(R.id.viewToolbar)
            .navigationClicks()
            .map { OpenOrCloseMenuEvent() }
            .subscribe(BusManager.Companion::send)

        // The picks and text are read at click time, not when they changed.
        disposeBag += requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton)
            .clicks()
            .map {
                MedikalRequest(
                    productPickable,
                    sideEffectPickable,
                    requireView().findViewById<TextInputLayout>(R.id.viewMedikalTextLayout).viewTextEdit.text.toString()
                )
            }
            .map(::RequestMedikalEvent)
            .subscribe(this::accept)

        // Every storage emission goes through render, which routes it by state.
        disposeBag += viewModel.storage().subscribe(this::render)

        disposeBag += activeUser.asObservable().subscribe(this::renderUserChange)

        // Because entity survives on the fragment instance, re-attaching after a successful load
        // does not load again.
        checkIfInitialLoadNeeded()
    }

    /**
     * Operation types other than 1 and 6 are ignored, as is Idle; a Failure shows its error in a
     * snackbar.
     */
    override fun render(model: MedikalModel) {
        when (model.state) {
            is Idle -> Unit
            is Failure -> showErrorSnackbar(model.state.error)
            is Operation -> when (model.state.type) {
                1 -> render(model.data)
                6 -> render(model.request)
            }
        }
    }

    /**
     * EMPTY data is ignored so that an emission without data does not wipe lists that were already
     * loaded.
     */
    private fun render(entity: MedikalEntity) {
        if (entity != MedikalEntity.EMPTY) {
            this.entity = entity
        }
    }

    /**
     * A false result changes nothing, so the filled-in form stays for another try.
     */
    private fun render(success: Boolean) {
        if (success) {
            requireView().findViewById<ConstraintLayout>(R.id.viewContentLayout).visibility =
                View.INVISIBLE
            requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout).visibility =
                View.VISIBLE
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (entity == MedikalEntity.EMPTY) accept(LoadMedikalEvent())
    }

    /**
     * The dialog title shows the current pick, or the "select any" text when nothing is picked; a
     * null title becomes an empty string. Pickable.EMPTY as selection means nothing is
     * preselected.
     */
    private fun showPickableProduct(data: List<ProductPickableEntity>) {
        showPickable(
            title = (if (productPickable != ProductPickableEntity.EMPTY) productPickable.title else getString(
                R.string.str_select_any
            )) ?: String.EMPTY,
            pickable = if (productPickable != ProductPickableEntity.EMPTY) productPickable else Pickable.EMPTY,
            data = data,
            callback = object : PickableCallback {
                // The type check drops picks of any other Pickable type, leaving the current pick
                // and the button unchanged.
                override fun onPick(pickable: Pickable) {
                    if (pickable is ProductPickableEntity) {
                        productPickable = pickable
                        updateRequestEnabled()
                    }
                }

            }
        )
    }

    private fun showPickableSideEffect(data: List<TrueFalsePickableEntity>) {
        showPickable(
            title = (if (sideEffectPickable != TrueFalsePickableEntity.EMPTY) sideEffectPickable.title else getString(
                R.string.str_select_any
            )) ?: String.EMPTY,
            pickable = if (sideEffectPickable != TrueFalsePickableEntity.EMPTY) {
                sideEffectPickable
            } else Pickable.EMPTY,
            data = data,
            callback = object : PickableCallback {
                override fun onPick(pickable: Pickable) {
                    if (pickable is TrueFalsePickableEntity) {
                        sideEffectPickable = pickable
                        updateRequestEnabled()
                    }
                }

            }
        )
    }

    /**
     * Picks do not feed the combineLatest above, so the text and checkbox are read straight from
     * the views here; a null text counts as empty.
     */
    private fun updateRequestEnabled() {
        val text = requireView().findViewById<TextInputLayout>(R.id.viewMedikalTextLayout)
            .findViewById<EditText>(R.id.viewEditText).text ?: String.EMPTY
        val isAgreementChecked = requireView().findViewById<CheckBox>(R.id.viewMedikalAgreement).isChecked
        requireView().findViewById<CircularProgressButton>(R.id.viewRequestButton).bindEnabled(canRequest(text, isAgreementChecked))
    }

    /**
     * For example, "abcd" fails on length 4, while "abcde" passes once the agreement is ticked and
     * both picks are non-EMPTY.
     */
    private fun canRequest(text: CharSequence, isAgreementChecked: Boolean) =
        text.length >= 5 && isAgreementChecked && productPickable != ProductPickableEntity.EMPTY && sideEffectPickable != TrueFalsePickableEntity.EMPTY

    /**
     * Ids without a branch, such as items in other menus, do nothing.
     */
    private fun selectMenu(id: Int) {
        when (id) {
            R.id.ic_action_profile -> resolveActivity(ProfileActivity::class.java)
            R.id.ic_action_search -> resolveActivity(SearchActivity::class.java)
        }
    }

    override fun getLayoutRes() = R.layout.view_medikal_request_fragment

    /**
     * The dialog is shown on the child fragment manager, tagged with the PickableFragment class
     * name.
     */
    private fun showPickable(
        title: String,
        pickable: Pickable,
        data: List<Pickable>,
        callback: PickableCallback
    ) {
        PickableFragment.newInstance(
            title = title,
            data = data,
            selection = pickable,
            callback = callback
        ).apply {
            show(this@MedikalFragment.childFragmentManager, PickableFragment::class.java.simpleName)
        }
    }

    /**
     * Resetting through the setters also restores the "select any" labels. Clearing the text and
     * the checkbox changes the values the combineLatest stream observes, so the send button is
     * re-evaluated with them.
     */
    private fun clearAll() {
        productPickable = ProductPickableEntity.EMPTY
        sideEffectPickable = TrueFalsePickableEntity.EMPTY
        requireView().findViewById<TextInputLayout>(R.id.viewMedikalTextLayout)
            .findViewById<EditText>(R.id.viewEditText).setText(String.EMPTY)
        requireView().findViewById<CheckBox>(R.id.viewMedikalAgreement).isChecked = false
        // Swaps the success layout back for the form, reversing what render does after a
        // successful send.
        requireView().findViewById<RequestSuccessLayout>(R.id.viewSuccessLayout).visibility =
            View.INVISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.viewContentLayout).visibility =
            View.VISIBLE
    }

    private fun renderUserChange(user: UserEntity) {
        // The menu is cleared first so the inflate below does not add its items a second time.
        requireView().findViewById<Toolbar>(R.id.viewToolbar).menu?.clear()

        if (user != UserEntity.EMPTY) {

            requireView().findViewById<Toolbar>(R.id.viewToolbar)
                .inflateMenu(R.menu.ic_main_menu_white)

            // The user's image is loaded with a circular crop into the profile menu item, which
            // exists only in the signed-in menu.
            glide.load(user.imageUrl)
                .applyCircularCrop()
                .into(
                    requireView().findViewById<Toolbar>(R.id.viewToolbar).menu
                        .findItem(R.id.ic_action_profile)
                        .toGlideTarget(appContext)
                )

        } else {

            requireView().findViewById<Toolbar>(R.id.viewToolbar)
                .inflateMenu(R.menu.ic_main_menu_wo_user_white)
        }
    }
}
