/*
 * Runs the sign-in screen: the button is enabled only while the email and password fields pass
 * local checks, and tapping it sends a SignInEvent through accept(). State updates from
 * viewModel.state() drive the button's progress indicator. Updates from viewModel.storage() are
 * passed to render(). When an Operation of type 9 carries a user, the user's state value decides
 * the next screen: the main screen, email code verification, or an error. Every subscription made
 * in attach() is added to disposeBag.
 */
package com.quanoto.medikaynak.view.sign.`in`

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.snackbar.Snackbar
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.sign.`in`.SignInEvent
import com.quanoto.medikaynak.model.model.SignInModel
import com.quanoto.medikaynak.net.model.request.SignInRequest
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.util.sha256
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.reset.ResetPasswordActivity
import com.quanoto.medikaynak.view.sign.up.CreatePersonalInfoActivity
import com.quanoto.medikaynak.vm.sign.`in`.SignInActivityViewModel
import com.quanoto.medikaynak.widget.InAppInformationSnackbar
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.io.IOException
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_sign_in_activity.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.util.EMPTY
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.menuItemClicks

class SignInActivity :
    AbstractActivity<SignInModel, SignInActivityViewModel>(),
    SignInActivityView {

    /**
     * The lookahead requires at least one ASCII letter or digit, and .{5,} requires five or more
     * characters of any kind. So "ab!!!" matches, while "!!!!!" (no letter or digit) and "abcd"
     * (too short) do not.
     */
    private val pattern by lazy {
        Pattern.compile("^(?=.*[0-9a-zA-Z]).{5,}$")
    }

    override fun getLayoutRes(): Int = R.layout.view_sign_in_activity

    /**
     * The enter transition and the transparent status bar are set before the superclass onCreate
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
    }

    /**
     * Back does not leave at once. It shows an indefinite confirmation snackbar, and only its
     * positive action calls finish(). The negative callback is empty, so choosing it just leaves
     * the user on this screen.
     */
    override fun onBackPressed() {
        InAppInformationSnackbar.make(
            findViewById<ViewGroup>(android.R.id.content),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setTitle(R.string.str_log_out_title)
            setDescription(R.string.str_log_out_sub_title)
            setPositiveTitle(R.string.str_log_out_positive_title)
            setPositiveCallback({
                finish()
            })
            setNegativeTitle(R.string.str_log_out_negative_title)
            setNegativeCallback({
            })
        }.show()
    }

    /**
     * The exit animation runs after super.finish(). Every way of finishing, including the back
     * confirmation, therefore plays the reverse of the transition set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun setUp(state: Bundle?) {
        // The button stays disabled until combineLatest first emits, which happens only after both
        // text streams have emitted.
        viewSignInButton.isEnabled = false
        viewAppBottomToolbar.findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.GONE
        viewToolbar.inflateMenu(R.menu.ic_menu_sign_in)
    }

    override fun attach() {
        super.attach()
        // Each change to either field runs validate() again with the latest text of both fields.
        // For example, a valid email with the password "abcd" keeps the button disabled until a
        // fifth character is typed.
        disposeBag += Observable.combineLatest(
            viewEmailEditText.textChanges(),
            viewPasswordEditText.textChanges(),
            BiFunction<CharSequence, CharSequence, Boolean> { a, b ->
                validate(a, b)
            }
        ).subscribe {
            viewSignInButton.isEnabled = it
        }
        disposeBag += viewForgotPasswordButton.clicks().subscribe {
            resolveActivity(ResetPasswordActivity::class.java)
        }
        disposeBag += viewToolbar.menuItemClicks()
            .map { it.itemId == R.id.ic_action_sign_up }
            .subscribe {
                resolveActivityClear(CreatePersonalInfoActivity::class.java)
            }
        // The request is built from the field contents at the moment of the click. The password
        // text is passed through sha256() before it goes into the request.
        disposeBag += viewSignInButton.clicks()
            .map { toSignInRequest() }
            .map { SignInEvent(it) }
            .subscribe {
                accept(it)
            }
        // Progress shows on the button while the state is an Operation of type 9, and clears on
        // any other state.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 9 }
            .subscribe {
                viewSignInButton.bindProgress(it)
            }
        disposeBag += viewModel.storage()
            .subscribe {
                render(it)
            }
    }

    /**
     * Idle is ignored and a Failure shows its error. Only an Operation of type 9 hands model.data
     * to the user render, so other operation types draw nothing.
     */
    override fun render(model: SignInModel) {
        when (val state = model.state) {
            is Idle -> Unit
            is Failure -> showErrorSnackbar(state.error)
            is Operation -> {
                if (state.type == 9) {
                    render(model.data)
                }
            }
        }
    }

    @Inject
    lateinit var dataSender: DataSender

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    private fun render(data: UserEntity) {
        // An EMPTY user returns before activeUser is touched, so no navigation happens for it.
        if (data == UserEntity.EMPTY) {
            return
        }
        activeUser.value = data
        when (data.state) {
            0 -> {
                // A null token is stored as an empty string. The analytics event is sent only when
                // the email is non-empty.
                preferenceRepository.setToken(data.token ?: String.EMPTY)
                val email = data.email ?: String.EMPTY
                if (!TextUtils.isEmpty(email)) {
                    dataSender.send(MedikaynakAnalyticEvent.signInEvent(email))
                }
                resolveActivityClear(MainActivity::class.java)
            }
            // e-mail still needs to be verified by one-time code
            1 -> {
                preferenceRepository.setToken(data.token ?: String.EMPTY)
                val bundle = Bundle()
                // The email passed on is read from the edit text, not from the returned user.
                bundle.putInt("bundle.args.type", 0)
                bundle.putString("bundle.args.email", viewEmailEditText.text.toString())
                resolveActivity(EmailOtpActivity::class.java, bundle)
            }
            else -> {
                // Any state other than 0 or 1 stays on this screen and shows the state value in an
                // error snackbar.
                showErrorSnackbar(IOException("your state seems to be ${data.state} contact us."))
            }
        }
    }

    private fun validate(a: CharSequence, b: CharSequence): Boolean {
        val isEmailMatch = Patterns.EMAIL_ADDRESS.matcher(a).matches()
        val isPasswordMatch = pattern.matcher(b).matches()
        // The infix and does not short-circuit, so both matchers run on every text change.
        return isEmailMatch and isPasswordMatch
    }

    private fun toSignInRequest() = SignInRequest(
        viewEmailEditText.text.toString(),
        viewPasswordEditText.text.toString().sha256()
    )
}
