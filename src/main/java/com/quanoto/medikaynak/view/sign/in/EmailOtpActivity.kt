/*
 * Runs a screen where the user types a one-time code into four single-character fields, then sends
 * it for validation against either an email address or a phone number. setUp reads the type, email
 * and phone from the incoming bundle, and attach later uses them to build every request. attach
 * turns field edits, button clicks and toolbar clicks into LoadOtpEvent or ValidateOtpEvent values
 * passed to accept. It also listens to the view model's state and storage. An Operation of type 6
 * carries a new code and starts a resend countdown. Type 10 carries the validated user, and the
 * screen then moves on to password creation.
 */
package com.quanoto.medikaynak.view.sign.`in`

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.thirdparty.button.CircularProgressButton
import com.quanoto.medikaynak.model.entity.OtpEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.sign.`in`.LoadOtpEvent
import com.quanoto.medikaynak.model.event.sign.`in`.ValidateOtpEvent
import com.quanoto.medikaynak.model.model.OtpModel
import com.quanoto.medikaynak.net.model.request.OtpRequest
import com.quanoto.medikaynak.net.model.request.OtpValidateRequest
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindEnabled
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.vm.sign.`in`.EmailOtpActivityViewModel
import com.quanoto.medikaynak.widget.AppBottomToolbar
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.EMPTY
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.navigationClicks

/**
 * Holds the code, the countdown subscription and the contact details from setUp as mutable fields
 * shared by attach and the render methods.
 */
class EmailOtpActivity : AbstractActivity<OtpModel, EmailOtpActivityViewModel>(), EmailOtpActivityView {

    /**
     * Shared holder for the signed-in user, set only after a validation result with a non-empty
     * user arrives.
     */
    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * Receives the user's token on success and is cleared to an empty token when the user backs
     * out.
     */
    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    // formats the remaining countdown as a duration, so no time zone offset applies
    private val timeFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
            // A countdown of 90000 ms formats as "01:30" here, because Date(90000) is read in UTC.
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val text: String by lazy { getString(R.string.str_email_otp_send_title) }

    /**
     * Underlined resend title, built once; the countdown copies it on every tick, so the appended
     * time never builds up on this base.
     */
    private val spannable: SpannableStringBuilder by lazy {
        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable
    }

    /**
     * Last non-empty code entity received; while it is still EMPTY, attach asks for a first code.
     */
    private var otp: OtpEntity = OtpEntity.EMPTY

    private var phone: String = String.EMPTY

    private var email: String = String.EMPTY

    /**
     * Defaults to 1 when the bundle lacks it, and is passed on unchanged to
     * CreatePasswordActivity.
     */
    private var type: Int = 1

    /**
     * Countdown subscription kept outside the dispose bag so a new code can replace it; detach
     * disposes it explicitly.
     */
    private var disposable: Disposable = Disposables.empty()

    override fun getLayoutRes(): Int {
        return R.layout.view_email_otp_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        // The status bar colour below only takes effect when the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
    }

    /**
     * Backing out drops the stored token, so the half-finished sign-in is not kept.
     */
    override fun onBackPressed() {
        finish()
        preferenceRepository.setToken(String.EMPTY)
    }

    override fun finish() {
        // Every finish path, including back and toolbar navigation, plays the reverse of the entry
        // transition.
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    /**
     * When phone is empty, the email titles are used, even if email is empty too. When only email
     * is empty, the phone titles are used. When both are set, the layout's own texts stay.
     */
    override fun setUp(state: Bundle?) {
        type = state?.getInt(BUNDLE_ARGS_TYPE, 1) ?: 1
        email = state?.getString(BUNDLE_ARGS_EMAIL) ?: String.EMPTY
        phone = state?.getString(BUNDLE_ARGS_PHONE) ?: String.EMPTY
        findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar)
                .findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.GONE
        // Stays disabled until the combineLatest below reports that all four fields hold text.
        findViewById<CircularProgressButton>(R.id.viewOtpContinueButton).isEnabled = false

        if (TextUtils.isEmpty(phone)) {
            findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar)
                    .findViewById<TextView>(R.id.viewTextTitle).setText(R.string.str_email_otp_title)
            findViewById<TextView>(R.id.viewEmailOtpSubTitle).setText(R.string.str_email_otp_sub_title)
        } else if (TextUtils.isEmpty(email)) {
            findViewById<AppBottomToolbar>(R.id.viewAppBottomToolbar)
                    .findViewById<TextView>(R.id.viewTextTitle).setText(R.string.str_phone_otp_title)
            findViewById<TextView>(R.id.viewEmailOtpSubTitle).setText(R.string.str_phone_otp_sub_title)
        }
    }

    override fun attach() {
        super.attach()
        // Each field moves focus to the next one when it gets text, and keeps focus on itself when
        // cleared.
        val first = findViewById<EditText>(R.id.viewOtp1EditText).textChanges()
                .doOnNext {
                    requestNextFocusIfAvailable(
                            findViewById(R.id.viewOtp1EditText),
                            findViewById(R.id.viewOtp2EditText),
                            it)
                }

        val second = findViewById<EditText>(R.id.viewOtp2EditText).textChanges()
                .doOnNext {
                    requestNextFocusIfAvailable(
                            findViewById(R.id.viewOtp2EditText),
                            findViewById(R.id.viewOtp3EditText),
                            it)
                }

        val third = findViewById<EditText>(R.id.viewOtp3EditText).textChanges()
                .doOnNext {
                    requestNextFocusIfAvailable(
                            findViewById(R.id.viewOtp3EditText),
                            findViewById(R.id.viewOtp4EditText),
                            it)
                }

        val fourth = findViewById<EditText>(R.id.viewOtp4EditText).textChanges()
                .doOnNext {
                    // The last field has no successor, so filling it leaves focus where it is.
                    requestNextFocusIfAvailable(
                            findViewById(R.id.viewOtp4EditText),
                            null,
                            it)
                }

        // combineLatest re-evaluates on any field change; for example, "1", "2", "" and "4" give
        // false and disable the button.
        getDisposeBag() += Observable.combineLatest(
                first,
                second,
                third,
                fourth,
                Function4 { t1: CharSequence, t2: CharSequence, t3: CharSequence, t4: CharSequence ->
                    t1.isNotEmpty() && t2.isNotEmpty() && t3.isNotEmpty() && t4.isNotEmpty()
                }
        ).subscribe { findViewById<CircularProgressButton>(R.id.viewOtpContinueButton).bindEnabled(it) }


        // A click joins the four fields in order, for example "1", "2", "3" and "4" into "1234".
        // The request carries email when phone is empty, or phone when email is empty. When both
        // are set, an error is emitted instead.
        getDisposeBag() += findViewById<CircularProgressButton>(R.id.viewOtpContinueButton)
                .clicks()
                .map {
                    findViewById<EditText>(R.id.viewOtp1EditText).text.toString() +
                            findViewById<EditText>(R.id.viewOtp2EditText).text.toString() +
                            findViewById<EditText>(R.id.viewOtp3EditText).text.toString() +
                            findViewById<EditText>(R.id.viewOtp4EditText).text.toString()
                }
                .concatMap {
                    when {
                        TextUtils.isEmpty(phone) -> Observable.just(OtpValidateRequest(email, null, it))
                        TextUtils.isEmpty(email) -> Observable.just(OtpValidateRequest(null, phone, it))
                        else -> Observable.error(IllegalArgumentException("you should provide email or phone for otp"))
                    }
                }
                .map {
                    ValidateOtpEvent(it)
                }
                .subscribe { this@EmailOtpActivity.accept(it) }

        // Resend picks email or phone by the same rule as validation and sends a LoadOtpEvent.
        getDisposeBag() += findViewById<Button>(R.id.viewResendOtpButton)
                .clicks()
                .concatMap {
                    when {
                        TextUtils.isEmpty(phone) -> Observable.just(OtpRequest(email, null))
                        TextUtils.isEmpty(email) -> Observable.just(OtpRequest(null, phone))
                        else -> Observable.error(IllegalArgumentException("we can not resolve phone or email for otp (validation) requests"))
                    }
                }
                .map {
                    LoadOtpEvent(it)
                }
                .subscribe { accept(it) }

        getDisposeBag() += findViewById<Toolbar>(R.id.viewToolbar)
                .navigationClicks()
                .subscribe { onBackPressed() }

        // Type 10 is the validation operation, shown as progress on the continue button; type 6,
        // below, is the code request, shown on the separate progress bar.
        getDisposeBag() += viewModel.state()
                .map { it is Operation && it.type == 10 }
                .subscribe { findViewById<CircularProgressButton>(R.id.viewOtpContinueButton).bindProgress(it) }

        getDisposeBag() += viewModel.state()
                .map { it is Operation && it.type == 6 }
                .subscribe { findViewById<ProgressBar>(R.id.viewProgress).bind(it) }

        // Each stored model goes to render, which acts on the same operation types.
        getDisposeBag() += viewModel.storage()
                .subscribe { render(it) }

        // Called last, so every subscription above is already in place when the first request goes
        // out.
        checkIfInitialLoadNeeded()
    }

    override fun detach() {
        // The dispose bag does not hold the countdown, so it must be stopped here or it would keep
        // updating the button.
        disposable.dispose()
        super.detach()
    }

    override fun render(model: OtpModel) {
        // Idle does nothing, a Failure shows its error, and an Operation routes its data by type;
        // other operation types are ignored.
        when (val state = model.state) {
            is Idle -> { }
            is Failure -> showErrorSnackbar(state.error)
            is Operation -> {
                when (state.type) {
                    6 -> render(model.data)
                    10 -> render(model.user)
                }
            }
        }
    }

    private fun render(data: OtpEntity) {
        // EMPTY data is skipped, so an operation without a code leaves the running countdown
        // alone.
        if (data != OtpEntity.EMPTY) {
            otp = data
            // Treated as milliseconds, since elapsed ticks are converted to milliseconds before
            // subtraction; a null duration counts as 0.
            val duration = data.duration ?: 0L
            // Stops the previous countdown so only one subscription writes to the resend button.
            disposable.dispose()
            // interval emits 0, 1, 2 and so on, one second apart, starting after the first second.
            // With duration 3000, the button shows "00:03", "00:02", "00:01" and "00:00" while
            // disabled, then on the fifth tick (-1000) it shows the plain title and is enabled
            // again. A duration of 0 shows "00:00" once, then enables.
            disposable = Observable.interval(1, TimeUnit.SECONDS)
                    .map { TimeUnit.SECONDS.toMillis(it) }
                    .map {
                        duration - it
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it >= 0) {
                            timeFormat.format(Date(it)).apply {
                                val mutableSpannable = SpannableStringBuilder(spannable)
                                mutableSpannable.append(" (${this})")
                                findViewById<Button>(R.id.viewResendOtpButton).text = mutableSpannable
                                findViewById<Button>(R.id.viewResendOtpButton).isEnabled = false
                            }
                        } else {
                            findViewById<Button>(R.id.viewResendOtpButton).text = spannable
                            findViewById<Button>(R.id.viewResendOtpButton).isEnabled = true
                        }
                    }
        }
    }

    private fun render(user: UserEntity) {
        // An EMPTY user is ignored, so the screen only advances on a real result.
        if (user != UserEntity.EMPTY) {
            activeUser.value = user
            // A null token is stored as an empty string.
            preferenceRepository.setToken(user.token ?: String.EMPTY)
            Bundle().apply {
                putInt(BUNDLE_ARGS_TYPE, type)
                // Opens password creation with the same type this screen received.
                this@EmailOtpActivity.resolveActivity(CreatePasswordActivity::class.java, this)
            }
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Only requests a code when none has arrived yet. When both email and phone are set, the
        // throw escapes from attach.
        if (otp == OtpEntity.EMPTY) {
            accept(LoadOtpEvent(when {
                TextUtils.isEmpty(phone) -> OtpRequest(email, null)
                TextUtils.isEmpty(email) -> OtpRequest(null, phone)
                else -> throw IllegalArgumentException("we can not resolve phone or email for otp (validation) requests")
            }))
        }
    }

    /**
     * Either EditText may be null; the call on it is then skipped.
     */
    private fun requestNextFocusIfAvailable(current: EditText?, next: EditText?, input: CharSequence) {
        if (input.isNotEmpty()) {
            next?.requestFocus()
        } else {
            current?.requestFocus()
        }
    }

    companion object {
        /**
         * Keys read in setUp; the email and phone entries decide which titles and which request
         * fields are used.
         */
        const val BUNDLE_ARGS_TYPE = "bundle.args.type"
        const val BUNDLE_ARGS_EMAIL = "bundle.args.email"
        const val BUNDLE_ARGS_PHONE = "bundle.args.phone"
    }
}
