/*
 * Runs a password-reset screen where a tab layout picks an email or phone form, which is inflated
 * into the content frame and whose text validation enables the continue button. Clicking continue
 * reads the current tab's input, keeps only digits for phone, and wraps it in a
 * ResetPasswordRequest inside a ResetPasswordEvent that is passed to accept. The view model's
 * state drives the button's progress display and error snackbars, while its storage emits a
 * Boolean; true opens EmailOtpActivity with the submitted value. onCreate shows the email form
 * first, and each tab change rebuilds the form and disables the button until the new input is
 * valid.
 */
package com.quanoto.medikaynak.view.reset

import android.graphics.Color
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.text.PhoneNumberFormattingWatcher
import com.quanoto.medikaynak.model.event.reset.ResetPasswordEvent
import com.quanoto.medikaynak.model.model.ResetPasswordModel
import com.quanoto.medikaynak.net.model.request.ResetPasswordRequest
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.view.sign.`in`.EmailOtpActivity
import com.quanoto.medikaynak.vm.reset.ResetPasswordActivityViewModel
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.view_reset_password_activity.*
import kotlinx.android.synthetic.main.view_reset_password_email_layout.view.*
import kotlinx.android.synthetic.main.view_reset_password_phone_layout.view.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.design.util.selects
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.navigationClicks

class ResetPasswordActivity : AbstractActivity<ResetPasswordModel, ResetPasswordActivityViewModel>(), ResetPasswordActivityView {

    private val factory by lazy { LayoutInflater.from(this) }

    private val phoneNumberFormatWatcher by lazy { PhoneNumberFormattingWatcher() }

    /**
     * Holds the validation subscription of the form currently shown, so render(position) can
     * dispose it before swapping forms; the same subscription is also in disposeBag.
     */
    private var inputDisposable: Disposable? = null

    override fun getLayoutRes(): Int = R.layout.view_reset_password_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate, and finish applies the reverse pair
        // when the screen closes.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        // Starts with the email form, position 0, before any tab selection has been emitted.
        render(0)
    }

    override fun onBackPressed() {
        // Back goes through finish so the exit animation set there is used.
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun setUp(state: Bundle?) {
        viewAppBottomToolbar.findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.GONE
        // The button stays disabled until a text-change subscription from render(position) reports
        // valid input.
        viewResetPasswordContinueButton.isEnabled = false
    }

    override fun attach() {
        super.attach()
        disposeBag += viewToolbar.navigationClicks()
            .subscribe { onBackPressed() }
        // The tab and text are read at click time, and phone text is reduced to its digits, so
        // "(555) 123-4567" becomes "5551234567".
        disposeBag += viewResetPasswordContinueButton.clicks()
            .concatMap {
                when (viewTabLayout.selectedTabPosition) {
                    0 -> Observable.just(viewContentFrame.viewEmailEditText.text.toString())
                    1 -> Observable.just(viewContentFrame.viewPhoneEditText.text.toString())
                        .map {
                            with(StringBuffer()) {
                                for (item in it) {
                                    if (item.isDigit()) append(item.toString())
                                }
                                toString()
                            }
                        }
                    else -> throw IllegalArgumentException("you should choose one of the email or phone")
                }
            }
            .map {
                // The tab position is read again to pick the request field: email goes in the
                // first constructor argument and phone in the named phone argument.
                when (viewTabLayout.selectedTabPosition) {
                    0 -> ResetPasswordRequest(it)
                    1 -> ResetPasswordRequest(phone = it)
                    else -> throw IllegalArgumentException("you should choose one of the email or phone")
                }
            }
            .map { ResetPasswordEvent(it) }
            .subscribe { accept(it) }
        // Each selection disables the button first, then rebuilds the form, and the new form's
        // validation re-enables it.
        disposeBag += viewTabLayout.selects()
            .doOnNext { viewResetPasswordContinueButton.isEnabled = false }
            .map { it.position }
            .subscribe { render(it) }
        // Any Operation state shows progress on the button, and Idle or Failure clears it.
        disposeBag += viewModel.state()
            .map { it is Operation }
            .subscribe { viewResetPasswordContinueButton.bindProgress(it) }
        // Storage values are Booleans, so they go to the Boolean overload of render, which
        // navigates on true.
        disposeBag += viewModel.storage()
            .subscribe { render(it) }
    }

    override fun detach() {
        super.detach()
        // The phone formatter is attached only when the phone form is inflated, so it is removed
        // only while tab 1 is selected.
        when {
            viewTabLayout.selectedTabPosition == 1 -> {
                viewContentFrame.viewPhoneEditText.removeTextChangedListener(phoneNumberFormatWatcher)
            }
        }
    }

    override fun render(model: ResetPasswordModel): Unit = when (model.state) {
        is Idle -> {
        } // do nothing
        is Operation -> when {
            // Only an Operation whose type is 6 forwards model.data to the Boolean render, and
            // other Operation types are ignored.
            model.state.type == 6 -> render(model.data)
            else -> {
            } // do nothing
        }
        is Failure -> showErrorSnackbar(model.state.error)
    }

    private fun render(data: Boolean): Unit = when (data) {
        true -> {
            // The value is read again from the current form instead of from the submitted request,
            // so it matches the request only if the tab and text are unchanged since the click.
            val data = when (viewTabLayout.selectedTabPosition) {
                0 -> viewContentFrame.viewEmailEditText.text.toString()
                1 -> viewContentFrame.viewPhoneEditText.text.toString().let {
                    with(StringBuffer()) {
                        for (item in it) {
                            if (item.isDigit()) append(item.toString())
                        }
                        toString()
                    }
                }
                else -> throw IllegalArgumentException("you should choose one of the phone or email")
            }
            val info = Bundle().apply {
                when (viewTabLayout.selectedTabPosition) {
                    0 -> putString("bundle.args.email", data)
                    1 -> putString("bundle.args.phone", data)
                    else -> throw IllegalArgumentException("you should choose one of the phone or email")
                }
                putInt("bundle.args.type", 2)
            }
            resolveActivity(EmailOtpActivity::class.java, info)
        }
        else -> Unit
    }

    private fun render(position: Int) {
        // The old subscription is disposed before its views are removed, so the detached EditText
        // can no longer toggle the button.
        inputDisposable?.dispose()
        viewContentFrame.removeAllViews()
        factory.inflate(when (position) {
            0 -> R.layout.view_reset_password_email_layout
            1 -> R.layout.view_reset_password_phone_layout
            else -> throw IllegalArgumentException("you should chose one of the phone or email")
        }, viewContentFrame, false)
            .also {
                viewContentFrame.addView(it)
                if (position == 0) disposeBag += it.viewEmailEditText.textChanges()
                    .map { text -> Patterns.EMAIL_ADDRESS.matcher(text).matches() }
                    .subscribe(viewResetPasswordContinueButton::setEnabled)
                    .also { d -> inputDisposable = d }
                else if (position == 1) {
                    // The same lazy formatter instance is attached each time the phone form is
                    // inflated. The button is enabled once the text holds any digit, so "("
                    // disables it and "(5" enables it.
                    it.viewPhoneEditText.addTextChangedListener(phoneNumberFormatWatcher)
                    disposeBag += it.viewPhoneEditText.textChanges()
                        .map { text -> text.filter(Char::isDigit) }
                        .map { digits -> digits.isNotEmpty() }
                        .subscribe(viewResetPasswordContinueButton::setEnabled)
                        .also { d -> inputDisposable = d }

                }
            }
    }
}
