/*
 * Shows a contact-consent screen where the user approves promotional contact, then shows a
 * confirmation view once the stored contact info carries a promotion state. setUp pauses podcast
 * playback, styles the titles, disables the submit button and hides both layouts. attach wires the
 * checkbox to the button, turns button clicks into change events and routes view-model state to
 * the progress views and render, then requests a load if nothing has arrived yet. render chooses
 * the visible layout from Operation types 1 and 8, and the contactInfo field keeps the last
 * non-empty data so a later attach can skip the reload.
 */
package com.quanoto.medikaynak.view.setting

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.thirdparty.button.CircularProgressButton
import com.quanoto.medikaynak.model.entity.AgreementEntity
import com.quanoto.medikaynak.model.entity.ContactInfoEntity
import com.quanoto.medikaynak.model.event.setting.ChangeContactInfoEvent
import com.quanoto.medikaynak.model.event.setting.LoadContactInfoEvent
import com.quanoto.medikaynak.model.model.ContactInfoModel
import com.quanoto.medikaynak.net.model.request.ChangeContactInfoRequest
import com.quanoto.medikaynak.util.applyBoldSpan
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.vm.setting.MeetingEventAgreementActivityViewModel

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.checkChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks

import javax.inject.Inject

class MeetingEventAgreementActivity : AbstractActivity<ContactInfoModel, MeetingEventAgreementActivityViewModel>(), MeetingEventAgreementActivityView {


    /**
     * Used only in setUp, to pause playback while this screen is open.
     */
    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager


    /**
     * Both layouts hold a view with id viewTextUpdate, so lookups go through the layout rather
     * than the activity.
     */
    private val viewRequestLayout by lazy { findViewById<View>(R.id.viewAgreementRequestLayout) }
    private val viewUpdateLayout by lazy { findViewById<View>(R.id.viewAgreementApprovedLayout) }

    /**
     * Stays EMPTY until render receives non-empty data.
     */
    private var contactInfo: ContactInfoEntity = ContactInfoEntity.EMPTY


    override fun getLayoutRes(): Int = R.layout.view_meeting_event_agreement_activity


    override fun onCreate(savedInstanceState: Bundle?) {

        // The entry transition is set here, and finish sets the reverse pair for the exit.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)

        // The statusBarColor set on the next line only takes effect when this flag is present.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        super.onCreate(savedInstanceState)

    }


    /**
     * Back goes through finish, so it gets the same exit animation as the toolbar's navigation
     * button.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun finish() {

        super.finish()

        // Called after super.finish so that the exit animation replaces the default one.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)

    }


    override fun setUp(state: Bundle?) {

        // Pauses only when the player is set to play, so a paused player is left alone.
        if(podcastPlayerManager.nativePlayer().playWhenReady){
            podcastPlayerManager.pause(true)
        }

        with(getString(R.string.str_pop_up_title)){
            // The same styled text is given to both layouts, so the title looks the same in either
            // state.
            val spanned = this@MeetingEventAgreementActivity.applyBoldSpan(SpannableString(this), getString(R.string.str_pop_up_title_tint), R.color.dark_blue_grey)
            viewRequestLayout.findViewById<TextView>(R.id.viewTextUpdate).text = spanned
            viewUpdateLayout.findViewById<TextView>(R.id.viewTextUpdate).text = spanned
        }

        // The button stays disabled until the consent checkbox is checked.
        findViewById<CircularProgressButton>(R.id.viewChangeContactInfoButton)
                .isEnabled = false

        with(getString(R.string.str_contact_choices_title)){
            viewRequestLayout.findViewById<TextView>(R.id.viewTextGroupTitle).text = this@MeetingEventAgreementActivity.applyBoldSpan(SpannableString(this), getString(R.string.str_bold_title))
        }

        // Both layouts stay hidden until render gets non-empty data.
        viewRequestLayout.isGone = true
        viewUpdateLayout.isGone = true

    }


    override fun attach() {

        super.attach()

        disposeBag += findViewById<AppCompatCheckBox>(R.id.viewContactByAnything)
                .checkChanges()
                .subscribe { isChecked -> findViewById<CircularProgressButton>(R.id.viewChangeContactInfoButton).isEnabled = isChecked }


        // Each click sends a request that contains only a promotion agreement set to true.
        disposeBag += findViewById<CircularProgressButton>(R.id.viewChangeContactInfoButton)
                .clicks()
                .map { ChangeContactInfoRequest(promotion = AgreementEntity(true)) }
                .map { request -> ChangeContactInfoEvent(payload = request) }
                .subscribe { event -> accept(event) }


        // operation type 1 drives the progress bar, type 8 the button progress
        disposeBag += viewModel
                .state()
                .map { state -> state is Operation && state.type == 1 }
                .subscribe { isLoading -> findViewById<ProgressBar>(R.id.viewProgress).bind(showActivityIndicator = isLoading) }


        disposeBag += viewModel
                .state()
                .map { state -> state is Operation && state.type == 8 }
                .subscribe { isBusy -> findViewById<CircularProgressButton>(R.id.viewChangeContactInfoButton).bindProgress(progress = isBusy) }


        disposeBag += findViewById<Toolbar>(R.id.viewToolbar)
                .navigationClicks()
                .subscribe { finish() }

        // Idle models leave the screen unchanged; a failure shows its error.
        disposeBag += viewModel
                .storage()
                .subscribe { model -> render(model = model) }


        // Runs after the subscriptions above, so the result of the load reaches render.
        checkIfInitialLoadNeeded()

    }


    override fun render(model: ContactInfoModel) = when (val state = model.state) {
        is Idle -> {
        }
        is Failure -> showErrorSnackbar(state.error)
        is Operation -> when (state.type) {
            // A type 1 operation only picks the layout, while a type 8 operation also shows the
            // confirmation snackbar when the promotion state is set.
            1, 8 -> render(data = model.data, update = state.type == 8)
            else -> {
            }
        }
    }


    private fun render(data: ContactInfoEntity, update: Boolean) {

        // Empty data leaves the layouts hidden and contactInfo EMPTY, so a later attach still asks
        // for a load.
        if (data == ContactInfoEntity.EMPTY) return

        contactInfo = data

        val isUpdated = data.hasPromotionState()

        // Data with a promotion state shows the approved layout, and data without one shows the
        // request layout with its checkbox.
        if (isUpdated) {

            viewUpdateLayout.isVisible = true
            viewRequestLayout.isGone = true

            if (update) {
                // isUpdated is true in this branch, so the snackbar appears only after a change
                // request.
                render(data = isUpdated)
            }

        } else {
            viewRequestLayout.isVisible = true
            viewUpdateLayout.isGone = true
        }

    }


    private fun render(data: Boolean) {


        if (data) {
            showSnackbar(R.string.str_contact_info_changed_title, R.drawable.ic_done_all)
        }


    }


    private fun checkIfInitialLoadNeeded() {
        // Once non-empty data has been rendered, a later attach does not send another load event.
        if (contactInfo == ContactInfoEntity.EMPTY) {
            accept(LoadContactInfoEvent())
        }
    }
}
