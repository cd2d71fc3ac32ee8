/*
 * Shows one literature reference and lets the user request the full text of its article. setUp
 * reads the article id, reference text, paper text and bold range from the incoming bundle and
 * fills the views. attach wires the agreement checkbox, the toolbar, the request button and the
 * view model's state and storage streams into disposeBag. Each button click sends a
 * RequestContentLiteratureEvent through accept. render reacts to the stored model and closes the
 * screen one second after a successful request, using the shared exit runnable that onDestroy
 * cancels.
 */
package com.quanoto.medikaynak.view.detail.literature

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.WindowManager
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.text.LinkSpannable
import com.quanoto.medikaynak.model.event.detail.literature.RequestContentLiteratureEvent
import com.quanoto.medikaynak.model.model.ContentLiteratureModel
import com.quanoto.medikaynak.util.bindEnabled
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.link.InAppBrowserActivity
import com.quanoto.medikaynak.vm.detail.literature.ContentLiteratureActivityViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_content_literature_request_activity.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.checkChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks

class ContentLiteratureActivity: AbsPodcastPlayerHostActivity<ContentLiteratureModel, ContentLiteratureActivityViewModel>(), ContentLiteratureActivityView {

    /**
     * Keys for the extras that setUp reads from its bundle.
     */
    companion object {
        const val BUNDLE_ARGS_ARTICLE_ID = "bundle.args.article.id"

        const val BUNDLE_ARGS_R = "bundle.args.r"

        const val BUNDLE_ARGS_M = "bundle.arg.m"

        const val BUNDLE_ARGS_START = "bundle.args.start"

        const val BUNDLE_ARGS_END = "bundle.args.end"
    }

    @Inject
    lateinit var dataSender: DataSender

    private var articleId = 0L

    private var r = String.EMPTY

    private var m = String.EMPTY

    /**
     * start and end are character offsets into m that mark the bold range; -1 means no range.
     */
    private var start = -1

    private var end = -1

    private val titleAgreement: String by lazy {
        getString(R.string.str_agrement_title)
    }

    /**
     * The agreement sentence with titleAgreement inserted through a format resource; setUp finds
     * the title inside it to place the link span.
     */
    private val titleAgreementFormatted: String by lazy {
        getString(R.string.str_agrement_format, titleAgreement)
    }

    private val titleSpanColor: Int by lazy {
        ContextCompat.getColor(this, R.color.dark_blue_grey)
    }

    /**
     * Built once so that runOnUiThreadDelayed in render and ThreadManager.clear in onDestroy refer
     * to the same instance; isAvailable guards against finishing a screen that is no longer
     * usable.
     */
    private val exit: Runnable by lazy {
        Runnable {
            if (isAvailable) {
                finish()
            }
        }
    }

    override fun getLayoutRes(): Int
        = R.layout.view_content_literature_request_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the enter animation applies to this screen; finish sets the
        // matching exit pair.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(state: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // The fallbacks apply only when the bundle itself is null; Bundle.getLong and getInt
        // return 0 for a missing key.
        articleId = state?.getLong(BUNDLE_ARGS_ARTICLE_ID) ?: 0L
        r = state?.getString(BUNDLE_ARGS_R) ?: String.EMPTY
        m = state?.getString(BUNDLE_ARGS_M) ?: String.EMPTY
        start = state?.getInt(BUNDLE_ARGS_START) ?: -1
        end = state?.getInt(BUNDLE_ARGS_END) ?: -1
        // The button stays disabled until the agreement checkbox emits a checked state in attach.
        viewRequestButton.isEnabled = false
        viewLiteratureReference.text = r
        // With no paper text, the reference text is shown in its place.
        if (TextUtils.isEmpty(m)) {
            viewLiteraturePaperText.text = r
        } else {
            val spannable = SpannableString(m)
            // Both offsets must be set; for example, m "abcdef" with start 2 and end 4 shows "cd"
            // in bold.
            if (start != -1 && end != -1) {
                spannable.setSpan(TextAppearanceSpan(this, R.style.MedikaynakTextAppearance_Bold_Literature), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            viewLiteraturePaperText.text = spannable
        }
        val index = titleAgreementFormatted.indexOf(titleAgreement)
        val spannableString = SpannableString(titleAgreementFormatted)
        if (index != -1) {
            spannableString.setSpan(LinkSpannable(titleSpanColor) {
                // Tapping the link also checks the agreement box, which enables the request button
                // through the checkChanges subscription.
                if (it is CompoundButton) {
                    it.isChecked = true
                }
                resolveActivity(InAppBrowserActivity::class.java, Bundle().apply {
                    putParcelable("bundle.args.link", Uri.parse("https://www.agreements.example/api/v2/agreement") ?: Uri.EMPTY)
                })
            }, index, index + titleAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewLiteratureAgreement.text = spannableString
        // LinkMovementMethod is needed for the LinkSpannable to receive taps.
        viewLiteratureAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    /**
     * Routed through finish so the back gesture plays the same exit animation.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Drops any pending delayed exit so it does not run after the screen is destroyed.
        ThreadManager.clear(exit)
        super.onDestroy()
    }

    override fun attach() {
        super.attach()
        disposeBag += viewLiteratureAgreement.checkChanges()
                .subscribe(viewRequestButton::bindEnabled)
        disposeBag += viewLiteratureAgreement.checkChanges()
                .subscribe(viewRequestButton::bindEnabled)
        disposeBag += viewToolbar.navigationClicks()
                .subscribe { finish() }
        // True while the literature request operation is the current state, which shows progress
        // on the button.
        disposeBag +=
                viewModel.state()
                        // operation type 6 is the literature request
                        .map { it is Operation && it.type == 6 }
                        .subscribe { viewRequestButton.bindProgress(it) }
        disposeBag +=
                viewRequestButton.clicks()
                    .map {
                        // Carries the article id and whether the side-effect checkbox is ticked at
                        // the moment of the click.
                        RequestContentLiteratureEvent(articleId, viewLiteratureSideEffect.isChecked)
                    }
                    .subscribe(::accept)
        disposeBag += viewModel.storage()
                .subscribe(::render)
    }

    /**
     * Idle needs no change; failures show an error snackbar, and only operation type 6 reaches the
     * private render.
     */
    override fun render(model: ContentLiteratureModel) {
        when(val state = model.state) {
            is Idle -> {
            }
            is Failure -> {
                showErrorSnackbar(state.error)
            }
            is Operation -> {
                if (state.type == 6) {
                    render(state.initialState, model.data)
                }
            }
        }
    }

    /**
     * Nothing happens while initialState is true. Otherwise a snackbar reports success or failure;
     * only success logs analytics, disables the button and finishes the screen after 1000 ms.
     */
    private fun render(initialState: Boolean, requested: Boolean) {
        if (!initialState) {
            if (requested) {
                // Analytics is skipped only for id -1, the value used as the missing-article
                // marker here.
                if (articleId != -1L) {
                    dataSender.send(MedikaynakAnalyticEvent.articleReferenceRequestEvent(articleId.toString()))
                }
            }
            showSnackbar(if (requested) R.string.str_literature_requested else R.string.str_literature_request_failed, if (requested) R.drawable.ic_done_all else R.drawable.ic_error_white)
            // After a failure the button stays enabled so the user can try again.
            viewRequestButton.isEnabled = !requested
            if (requested) {
                ThreadManager.runOnUiThreadDelayed(exit, 1000L)
            }
        }
    }

}
