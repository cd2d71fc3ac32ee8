/*
 * Shows the user's stored consent and contact-channel choices as radio groups and checkboxes, lets
 * them be edited, and sends the result back through the MVI view model. Attaching requests a load
 * when nothing is cached. Each stored entity that arrives rebuilds the controls and their
 * listeners from that entity, which acts as the baseline. The save button is enabled only while
 * the controls differ from that baseline. Operation type 1 drives the page progress and type 8
 * drives the button progress and the success snackbar.
 */
package com.quanoto.medikaynak.view.setting

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.snackbar.Snackbar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.model.entity.AgreementEntity
import com.quanoto.medikaynak.model.entity.ContactInfoEntity
import com.quanoto.medikaynak.model.event.setting.ChangeContactInfoEvent
import com.quanoto.medikaynak.model.event.setting.LoadContactInfoEvent
import com.quanoto.medikaynak.model.model.ContactInfoModel
import com.quanoto.medikaynak.net.model.request.ChangeContactInfoRequest
import com.quanoto.medikaynak.util.applyBoldSpan
import com.quanoto.medikaynak.util.applyLinkSpan
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.vm.setting.ChangeContactInfoActivityViewModel
import com.quanoto.medikaynak.widget.InAppInformationSnackbar
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_change_contact_info_activity.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.checkChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks

/**
 * Screen for the two consent blocks, viewKvkLayout and viewPromotionLayout, which share child ids
 * (viewRadioPermission, viewSubTitle), so every lookup goes through the block's own layout.
 */
class ChangeContactInfoActivity : AbstractActivity<ContactInfoModel,
        ChangeContactInfoActivityViewModel>(),
        ChangeContactInfoActivityView {
    //region Dependency Injection
    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager
    //endregion

    //region Variable Definition
    private var contactInfo = ContactInfoEntity.EMPTY
    /**
     * Listener for the two promotion checkboxes, kept apart from uiDisposeBag because it is
     * disposed and re-created on its own whenever the promotion radio changes.
     */
    private var promotionDisposable: Disposable = Disposables.empty()
    /**
     * Listeners rebuilt by applyRenderUI for each entity; clearing it drops the previous entity's
     * listeners before new ones are added.
     */
    private val uiDisposeBag: CompositeDisposable by lazy { CompositeDisposable() }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags, transparent status bar and entry animation are set before super.onCreate,
        // so they are in place before the base class runs.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        super.onCreate(savedInstanceState)
    }

    /**
     * Layout inflated by the base activity; the synthetic view references below resolve against
     * it.
     */
    @LayoutRes
    override fun getLayoutRes() = R.layout.view_change_contact_info_activity

    override fun setUp(state: Bundle?) {
        // Playback is paused on entry only when the native player is set to play.
        if (podcastPlayerManager.nativePlayer().playWhenReady)
            podcastPlayerManager.pause(true)

        val applyBold = getString(R.string.str_bold_title)
        val kvkSubtitle = getString(R.string.str_kvk_link_title)
        val kvkArguments = getString(R.string.str_kvk_choices_title)
        // The subtitle gets a bold span, then a link span on the sub-phrase str_kvk_link_title;
        // LinkMovementMethod is needed for the link to respond to taps.
        applyLinkSpan(applyBoldSpan(SpannableString(kvkArguments), applyBold),
                kvkSubtitle, "https://www.app.example/api/v2/privacy")
                .also {
                    with(viewKvkLayout.findViewById<TextView>(R.id.viewSubTitle)) {
                        text = it
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }

        val promotionArguments = getString(R.string.str_contact_choices_title)
        applyBoldSpan(SpannableString(promotionArguments), applyBold)
                .also {
                    with(viewPromotionLayout.findViewById<TextView>(R.id.viewSubTitle)) {
                        text = it
                    }
                }

        // Starts disabled until applyButtonState finds a difference from the loaded entity.
        viewChangeContactInfoButton.isEnabled = false
    }

    override fun attach() {
        super.attach()
        // Each click builds a request from the current controls, not from the stored entity; the
        // first agreement carries only the radio value, and the promotion agreement also carries
        // both checkbox states.
        disposeBag += viewChangeContactInfoButton.clicks()
                .map { _ ->
                    ChangeContactInfoRequest(
                            agreement = AgreementEntity(
                                    permission = viewKvkLayout.findViewById<RadioGroup>(R.id.viewRadioPermission).checkedRadioButtonId == R.id.viewRadioButtonGranted),
                            promotion = AgreementEntity(
                                    permission = viewPromotionLayout.findViewById<RadioGroup>(R.id.viewRadioPermission).checkedRadioButtonId == R.id.viewRadioButtonGranted,
                                    phone = viewPromotionLayout.findViewById<CheckBox>(R.id.viewContactByPhone).isChecked,
                                    email = viewPromotionLayout.findViewById<CheckBox>(R.id.viewContactByEmail).isChecked))
                }
                .map { ChangeContactInfoEvent(it) }
                .subscribe { accept(it) }

        // operation type 1 loads the contact info, type 8 saves the changes
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 1 }
                .subscribe { viewProgress.bind(it) }

        // While a type 8 operation runs, the button shows progress instead of the page spinner.
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 8 }
                .subscribe { viewChangeContactInfoButton.bindProgress(it) }

        disposeBag += viewToolbar.navigationClicks()
                .subscribe { finish() }

        // Every stored model goes to render, which filters by state.
        disposeBag += viewModel.storage()
                .subscribe { render(it) }

        // Runs after the subscriptions above, so the result of a load request reaches render.
        checkIfInitialLoadNeeded()
    }

    /**
     * Only the per-entity listeners are cleared here; the base class handles disposeBag.
     */
    override fun detach() {
        uiDisposeBag.clear()
        super.detach()
    }

    /**
     * Idle does nothing, Failure shows the error, and only operation types 1 and 8 pass their data
     * on.
     */
    override fun render(model: ContactInfoModel) = when (model.state) {
        is Idle -> Unit
        is Failure -> showErrorSnackbar(model.state.error)
        is Operation -> when (model.state.type) {
            // The comparison is false in this branch, so a load never triggers the success
            // snackbar.
            1 -> render(model.data, model.state.type == 8)
            8 -> render(model.data, model.state.type == 8)
            else -> Unit
        }
    }

    /**
     * Requests a load only while contactInfo is still the empty entity, so reattaching after data
     * arrived does not reload.
     */
    private fun checkIfInitialLoadNeeded() {
        if (contactInfo == ContactInfoEntity.EMPTY)
            accept(LoadContactInfoEvent())
    }

    /**
     * An empty entity is ignored. The success snackbar shows only when a save (update true)
     * returns data unlike the current baseline. For example, stored promotion false and saved
     * promotion true gives a snackbar, while an identical result does not.
     */
    private fun render(data: ContactInfoEntity, update: Boolean) {
        if (data == ContactInfoEntity.EMPTY)
            return

        if (contactInfo != data && update)
            render(true)

        // The new data becomes the baseline for applyButtonState and for every rollback.
        contactInfo = data
        applyRenderUI(contactInfo)
    }

    /**
     * A false argument shows nothing.
     */
    private fun render(data: Boolean) {
        if (data) {
            showSnackbar(R.string.str_contact_info_changed_title, R.drawable.ic_done_all)
        }
    }

    private fun applyRenderUI(data: ContactInfoEntity) {
        // Clearing first prevents stacked listeners when this method is re-entered from a
        // rollback.
        uiDisposeBag.clear()

        applyAgreementDataState(data)

        // Once the stored agreement is granted, choosing decline shows the alert and re-checks
        // granted, so it cannot be withdrawn here. When it is not granted, a change only
        // re-evaluates the button.
        val agreementBlock = if (data.hasAgreementPermission())
            { value: Boolean ->
                // pressed decline button
                if (!value) {
                    showDirectionAlert()

                    // rollback data state
                    applyAgreementDataState(data)
                }
            }
        else
            { _: Boolean -> applyButtonState(data) }

        // checkChanges gives the checked radio id, mapped to true only for the granted button.
        uiDisposeBag += viewKvkLayout.findViewById<RadioGroup>(R.id.viewRadioPermission).checkChanges()
                .map { it == R.id.viewRadioButtonGranted }
                .subscribe { agreementBlock(it) }

        // Receives true when at least one checkbox is checked. With promotion already granted,
        // unchecking both boxes triggers the alert and a full rebuild from data. Otherwise the
        // radio is moved to granted or declined to match the boxes.
        val promotionBlock: (Boolean) -> Unit = if (data.hasPromotionPermission())
            { value ->
                // pressed decline button
                if (!value) {
                    showDirectionAlert()

                    // rollback data state
                    applyPromotionDataState(data)

                    // rollback ui state
                    applyRenderUI(data)
                }
            }
        else
            { value ->
                val radioId = if (value)
                    R.id.viewRadioButtonGranted
                else
                    R.id.viewRadioButtonDeclined

                viewPromotionLayout.findViewById<RadioGroup>(R.id.viewRadioPermission).check(radioId)

                applyButtonState(data)
            }

        // The checkbox stream starts before the stored values are applied, so the programmatic
        // changes in applyPromotionDataState can reach promotionBlock.
        applyPromotionUIState(data, promotionBlock)
        applyPromotionDataState(data)

        val promotionCheckBoxes = listOf(
                viewPromotionLayout.findViewById<AppCompatCheckBox>(R.id.viewContactByEmail),
                viewPromotionLayout.findViewById<AppCompatCheckBox>(R.id.viewContactByPhone))

        // The checkbox stream is disposed first so the checkbox writes below do not feed back into
        // promotionBlock. If promotion was not granted in storage, both boxes follow the radio and
        // the contact group or the message is shown. If it was granted, changing the radio shows
        // the alert and rebuilds from data.
        uiDisposeBag += viewPromotionLayout.findViewById<RadioGroup>(R.id.viewRadioPermission).checkChanges()
                .map { it == R.id.viewRadioButtonGranted }
                .subscribe {
                    promotionDisposable.dispose() // dispose promotion stream

                    if (!data.hasPromotionPermission()) {
                        promotionCheckBoxes.forEach { cb -> cb.isChecked = it }

                        if (it) {
                            viewPromotionLayout.findViewById<RadioGroup>(R.id.viewRadioContact).visibility = VISIBLE
                            viewPromotionLayout.findViewById<TextView>(R.id.viewTextMessage).visibility = GONE
                        } else {
                            viewPromotionLayout.findViewById<RadioGroup>(R.id.viewRadioContact).visibility = GONE
                            viewPromotionLayout.findViewById<TextView>(R.id.viewTextMessage).visibility = VISIBLE
                        }
                    }
                    else {
                        showDirectionAlert()

                        // rollback ui state
                        applyRenderUI(data)
                    }

                    // Re-creates the checkbox stream disposed at the top of this handler.
                    applyPromotionUIState(data, promotionBlock)
                    applyButtonState(data)
                }

        // Sets the initial enabled state once all controls reflect data.
        applyButtonState(data)
    }

    /**
     * Puts the first radio group back to the stored agreement value.
     */
    private fun applyAgreementDataState(data: ContactInfoEntity) {
        val kvkRadioId = if (data.hasAgreementPermission())
            R.id.viewRadioButtonGranted
        else
            R.id.viewRadioButtonDeclined

        viewKvkLayout.findViewById<RadioGroup>(R.id.viewRadioPermission).check(kvkRadioId)
    }

    /**
     * Restores both checkboxes, the promotion radio, and the visibility of the contact group or
     * message from stored values.
     */
    private fun applyPromotionDataState(data: ContactInfoEntity) {
        viewPromotionLayout.findViewById<AppCompatCheckBox>(R.id.viewContactByPhone).isChecked = data.hasPromotionPhoneEnabled()
        viewPromotionLayout.findViewById<AppCompatCheckBox>(R.id.viewContactByEmail).isChecked = data.hasPromotionEmailEnabled()

        val promotionRadioId = if (data.hasPromotionPermission())
            R.id.viewRadioButtonGranted
        else
            R.id.viewRadioButtonDeclined

        viewPromotionLayout.findViewById<RadioGroup>(R.id.viewRadioPermission).check(promotionRadioId)

        if (data.hasPromotionPermission()) {
            viewPromotionLayout.findViewById<RadioGroup>(R.id.viewRadioContact).visibility = VISIBLE
            viewPromotionLayout.findViewById<TextView>(R.id.viewTextMessage).visibility = GONE
        } else {
            viewPromotionLayout.findViewById<RadioGroup>(R.id.viewRadioContact).visibility = GONE
            viewPromotionLayout.findViewById<TextView>(R.id.viewTextMessage).visibility = VISIBLE
        }
    }

    /**
     * Any previous checkbox stream is disposed before a new one replaces it.
     */
    private fun applyPromotionUIState(data: ContactInfoEntity, block: (Boolean) -> Unit) {
        promotionDisposable.dispose()

        // ui helper variables
        val emailPressed = data.hasPromotionEmailEnabled()
        val phonePressed = data.hasPromotionPhoneEnabled()
        // These flags only choose which checkbox stream gets a starting value.
        val multiplePressed = (!phonePressed && !emailPressed)
        val singlePhone = !phonePressed
        val singleEmail = !emailPressed

        // combineLatest emits only after both sources have emitted, so a box may be seeded with
        // startWith using its stored value. For example, email stored on and phone off: the email
        // stream is not seeded and the phone stream starts with false. When both are stored off,
        // neither stream is seeded.
        val emailObservable = viewPromotionLayout.findViewById<AppCompatCheckBox>(R.id.viewContactByEmail).checkChanges()
                .run {
                    if (multiplePressed)
                        doOnNext { applyButtonState(data) }
                    else if (singleEmail)
                        startWith(data.hasPromotionEmailEnabled()).doOnNext { applyButtonState(data) }
                    else
                        doOnNext { applyButtonState(data) }
                }

        val phoneObservable = viewPromotionLayout.findViewById<AppCompatCheckBox>(R.id.viewContactByPhone).checkChanges()
                .run {
                    if (multiplePressed)
                        doOnNext { applyButtonState(data) }
                    else if (singlePhone)
                        startWith(data.hasPromotionPhoneEnabled()).doOnNext { applyButtonState(data) }
                    else
                        doOnNext { applyButtonState(data) }
                }

        // initialize promotion observable
        promotionDisposable = Observable.combineLatest(emailObservable, phoneObservable, BiFunction { m: Boolean, e: Boolean -> m || e })
                .subscribe { block(it) }
    }

    /**
     * Reads the live controls and compares them field by field with data. For example, stored
     * (true, false, false, false) and a user who grants promotion gives a promotion mismatch, so
     * the button is enabled; undoing it disables the button again.
     */
    private fun applyButtonState(data: ContactInfoEntity) {
        val agreement = viewKvkLayout.findViewById<RadioGroup>(R.id.viewRadioPermission).checkedRadioButtonId == R.id.viewRadioButtonGranted
        val promotion = viewPromotionLayout.findViewById<RadioGroup>(R.id.viewRadioPermission).checkedRadioButtonId == R.id.viewRadioButtonGranted
        val phonePreference = viewPromotionLayout.findViewById<AppCompatCheckBox>(R.id.viewContactByPhone).isChecked
        val emailPreference = viewPromotionLayout.findViewById<AppCompatCheckBox>(R.id.viewContactByEmail).isChecked

        viewChangeContactInfoButton.isEnabled = !(agreement == data.hasAgreementPermission() &&
                promotion == data.hasPromotionPermission() &&
                emailPreference == data.hasPromotionEmailEnabled() &&
                phonePreference == data.hasPromotionPhoneEnabled())
    }

    /**
     * Indefinite information snackbar attached to the content root, with the pop-up description
     * partly bolded and an OK action whose callback does nothing.
     */
    private fun showDirectionAlert() {
        InAppInformationSnackbar.make(findViewById<ViewGroup>(android.R.id.content), Snackbar.LENGTH_INDEFINITE)
                .apply {
                    setTitle(R.string.str_log_out_title)
                    setDescription(applyBoldSpan(SpannableString(getString(R.string.str_pop_up_title)),
                            getString(R.string.str_pop_up_title_tint),
                            R.color.white_smoke))
                    setPositiveTitle(android.R.string.ok)
                    setPositiveCallback({ })
                    show()
                }
    }

    //region OnBackPressed
    override fun onBackPressed() = finish()

    /**
     * The exit animation mirrors the entry one set in onCreate; onBackPressed also comes through
     * here.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }
    //endregion
}
