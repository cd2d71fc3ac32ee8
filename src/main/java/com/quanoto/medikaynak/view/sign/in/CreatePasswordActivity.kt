/*
 * Screen where the user types a new password twice and submits it. Edits to both fields are
 * combined so the submit button is enabled only when the two values match and both pass the
 * pattern. A click hashes both values into a change-password event that is handed to accept. The
 * view model's state stream drives the button's progress indicator, and its stored model drives
 * render. On a true result, render opens the next screen chosen by the type read in setUp.
 */
package com.quanoto.medikaynak.view.sign.`in`

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.event.setting.ChangePasswordEvent
import com.quanoto.medikaynak.model.model.ChangePasswordModel
import com.quanoto.medikaynak.net.model.request.ChangePasswordRequest
import com.quanoto.medikaynak.util.C
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.util.sha256
import com.quanoto.medikaynak.util.showErrorSnackbar
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.sign.up.CreateContentTagsActivity
import com.quanoto.medikaynak.vm.sign.`in`.CreatePasswordActivityViewModel
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.view_create_password_activity.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.navigationClicks

class CreatePasswordActivity : AbstractActivity<ChangePasswordModel, CreatePasswordActivityViewModel>(),
    CreatePasswordActivityView {

    companion object {
        /**
         * Key that setUp reads for the int deciding which screen opens after a successful change.
         */
        const val BUNDLE_ARGS_TYPE = "bundle.args.type"
    }

    /**
     * Matches a whole input of at least five characters that holds at least one ASCII letter or
     * digit: "ab12!" passes, while "!!!!!" and "abcd" fail.
     */
    private val pattern: Pattern by lazy { Pattern.compile("^(?=.*[0-9a-zA-Z]).{5,}$") }
    /**
     * Starts at 1 and is replaced in setUp; the boolean render compares it against the C type
     * constants.
     */
    private var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate. The system bar flag lets
        // statusBarColor take effect, and color 0 makes the bar fully transparent.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = 0
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Back presses and toolbar navigation both end here, so every exit plays the same reverse
     * animation; setting it after super.finish makes it replace the default close transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun setUp(state: Bundle?) {
        // A null bundle or a bundle without the key yields the default 1.
        type = state?.getInt(BUNDLE_ARGS_TYPE, 1) ?: 1
        // Stays disabled until the combined text stream reports a valid, matching pair.
        viewUpdatePasswordButton.isEnabled = false
        viewAppBottomToolbar.findViewById<TopBadgeConstraintLayout>(R.id.viewImageBadge).visibility = View.GONE
    }

    override fun attach() {
        super.attach()
        viewToolbar.navigationClicks()
            .subscribe { finish() }
            .also { disposeBag += it }

        // combineLatest re-runs the check whenever either field changes, pairing the new text with
        // the other field's latest text, and emits only after both fields have emitted once.
        Observable.combineLatest(viewPasswordEditText.textChanges(),
            viewPasswordAgainEditText.textChanges(),
            BiFunction<CharSequence, CharSequence, Boolean> { password, passwordAgain ->
                return@BiFunction checkPasswordValid(password, passwordAgain)
            })
            .subscribe { viewUpdatePasswordButton.isEnabled = it }
            .also { disposeBag += it }

        viewUpdatePasswordButton.clicks()
            .map {
                // Both fields are hashed with sha256 before leaving the screen; at click time they
                // hold equal text, since the button is enabled only for a matching pair.
                ChangePasswordRequest(viewPasswordEditText.text.toString().sha256(), viewPasswordAgainEditText.text.toString().sha256())
            }
            .map {
                ChangePasswordEvent(it)
            }
            .subscribe { accept(it) }
            .also { disposeBag += it }

        //loading
        viewModel.state()
            .map { it is Operation && it.type == 8 }
            .subscribe { viewUpdatePasswordButton.bindProgress(it) }
            .also { disposeBag += it }

        // Each stored model goes to render; like every subscription here, it is added to
        // disposeBag so all of them are released together.
        viewModel.storage()
            .subscribe { render(it) }
            .also { disposeBag += it }
    }

    override fun render(model: ChangePasswordModel) {
        // Idle does nothing and Failure shows a snackbar; only operation type 8 carries the
        // result, and its data is asserted with !!, so a null there would throw.
        when (model.state) {
            is Idle -> Unit
            is Failure -> showErrorSnackbar(model.state.error)
            is Operation -> if (model.state.type == 8) {
                render(model.data!!)
            }
        }
    }

    // type 0: personal info update, 1: content tags, 2: back to main screen
    private fun render(data: Boolean) {
        // A false result leaves the user on this screen, and a type matching none of the three
        // constants also navigates nowhere.
        if (data) {
            when (type) {
                C.TYPE_UPDATE -> resolveActivity(UpdatePersonalInfoActivity::class.java)
                C.TYPE_REGISTER -> resolveActivity(CreateContentTagsActivity::class.java)
                C.TYPE_RESET_PASSWORD -> resolveActivityClear(MainActivity::class.java)
            }
        }
    }

    private fun checkPasswordValid(password: CharSequence, passwordAgain: CharSequence): Boolean {
        val matcherOne = pattern.matcher(password)
        val matcherTwo = pattern.matcher(passwordAgain)
        // Both fields must be equal by content and each must match pattern: "abc12" twice is
        // valid, but "abc12" with "abc13" is not.
        return TextUtils.equals(password, passwordAgain) && matcherOne.matches() && matcherTwo.matches()
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_create_password_activity
    }
}
