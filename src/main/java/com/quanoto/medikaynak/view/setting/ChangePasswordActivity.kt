/*
 * Lets a user set a new password: on setup it pauses podcast playback that is under way and
 * disables the submit button. It then keeps the button enabled only while both password fields are
 * equal and match the pattern. A click passes both fields through sha256 and sends them to the
 * view model as a ChangePasswordEvent. The view model's state stream drives the button's progress,
 * and its storage stream drives render. All subscriptions are made in attach, after
 * super.attach(), and go into disposeBag.
 */
package com.quanoto.medikaynak.view.setting

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.model.event.setting.ChangePasswordEvent
import com.quanoto.medikaynak.model.model.ChangePasswordModel
import com.quanoto.medikaynak.net.model.request.ChangePasswordRequest
import com.quanoto.medikaynak.util.bindProgress
import com.quanoto.medikaynak.util.sha256
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.vm.setting.ChangePasswordActivityViewModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_change_password_activity.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.util.textChanges
import org.fs.rx.extensions.v7.util.navigationClicks

class ChangePasswordActivity :
    AbstractActivity<ChangePasswordModel, ChangePasswordActivityViewModel>(),
    ChangePasswordActivityView {

    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Needs at least five characters, at least one of them an ASCII letter or digit: "ab!!!"
     * passes, while "!!!!!" and "abcd" fail. It is built lazily, on first validation.
     */
    private val pattern: Pattern by lazy { Pattern.compile("^(?=.*[0-9a-zA-Z]).{5,}$") }

    override fun getLayoutRes(): Int {
        return R.layout.view_change_password_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the enter animation applies; finish() plays the mirrored
        // pair on exit.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)

        val emailAddress = Patterns.EMAIL_ADDRESS

    }

    /**
     * Back behaves like toolbar navigation: it closes the screen, and the user stays signed in.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish() so the exit animation takes the place of the default
        // one; back presses and toolbar navigation both end up here.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun setUp(state: Bundle?) {
        // Pauses only when the player is set to play, so a player that is already paused is left
        // alone.
        if(podcastPlayerManager.nativePlayer().playWhenReady){
            podcastPlayerManager.pause(true)
        }
        // Starts disabled; only the validity stream set up in attach can enable it.
        viewChangePasswordButton.isEnabled = false

    }

    override fun attach() {
        super.attach()

        disposeBag += viewToolbar.navigationClicks().subscribe {
            finish()
        }

        // Once each field has emitted, combineLatest re-checks validity on every edit to either
        // field, using the latest text from both.
        val textChanges = Observable.combineLatest(
            viewPasswordEditText.textChanges(),
            viewPasswordAgainEditText.textChanges(),
            BiFunction<CharSequence, CharSequence, Boolean> { s1, s2 ->
                checkPasswordValid(s1, s2)
            })

        disposeBag += textChanges.subscribe { t: Boolean -> viewChangePasswordButton.isEnabled = t }

        // Reads both fields at click time, not from the validity stream, and passes each through
        // sha256 before building the request.
        disposeBag += viewChangePasswordButton.clicks()
            .map {
                val v1 = viewPasswordEditText.text.toString().sha256()
                val v2 = viewPasswordAgainEditText.text.toString().sha256()

                // Create change password request
                ChangePasswordRequest(v1, v2)
            }
            .map { ChangePasswordEvent(payload = it) }
            .subscribe { accept(it) }

        // Gives true only while the state is an Operation of type 8, so the button shows progress
        // for that operation alone and reverts on any other state.
        disposeBag += viewModel.state().map {
            it is Operation && it.type == 8
        }.subscribe {
            viewChangePasswordButton.bindProgress(it)
        }


        // The snackbar depends on this storage stream, not on state().
        disposeBag += viewModel.storage().subscribe {
            render(model = it)
        }

    }

    override fun render(model: ChangePasswordModel) {
        // Idle and Failure change nothing on screen; only an Operation of type 8 passes its data
        // on.
        when (model.state) {
            is Idle, is Failure -> {

            }
            is Operation -> {
                if (model.state.type == 8)
                    render(data = model.data)
            }
        }
    }

    /**
     * Shows the confirmation snackbar only when data is true; false shows nothing.
     */
    private fun render(data: Boolean) {
        if (data) {
            showSnackbar(title = R.string.str_password_changed_title, icon = R.drawable.ic_done_all)
        }
    }

    /**
     * The texts must be equal and each must match pattern: "abc12"/"abc12" gives true, while
     * "abc12"/"abc13" gives false.
     */
    private fun checkPasswordValid(s1: CharSequence, s2: CharSequence): Boolean {
        val m1: Matcher = pattern.matcher(s1)
        val m2: Matcher = pattern.matcher(s2)
        return TextUtils.equals(s1, s2) && m1.matches() && m2.matches()
    }

}
