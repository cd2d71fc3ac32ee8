/*
 * Shows the landing screen, whose three buttons open the sign-up, sign-in or main screen. Each
 * launch closes this one, because startActivity is overridden to finish after it starts the next
 * screen. Click subscriptions are made in onStart and cleared in onStop, so buttons only react
 * while the screen is visible.
 */
package com.quanoto.medikaynak.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.view.sign.`in`.SignInActivity
import com.quanoto.medikaynak.view.sign.up.CreatePersonalInfoActivity
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.view_landing_page_activity.*
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class LandingPageActivity : AppCompatActivity() {

    /**
     * Lazy, so resources are read only once the activity has a context; the pixel value is applied
     * to the sign-up button only.
     */
    private val elevation by lazy { resources.getDimension(R.dimen.dp4) }

    /**
     * Holds the click subscriptions from onStart to onStop; clear() rather than dispose() keeps
     * the bag reusable on the next onStart.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    private val mainIntent by lazy { Intent(this, MainActivity::class.java) }
    private val signUpIntent by lazy { Intent(this, CreatePersonalInfoActivity::class.java) }
    private val signInIntent by lazy { Intent(this, SignInActivity::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = 0

        // Injection runs before super.onCreate, as dagger-android expects.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.view_landing_page_activity)

        viewSignUpButton.isEnabled = true
        ViewCompat.setElevation(viewSignUpButton, elevation)
        viewSignInButton.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are re-made on every onStart; without the clear in onStop, repeated starts
        // would stack duplicates and launch screens twice.
        disposeBag += viewSignUpButton.clicks().subscribe { startActivity(signUpIntent) }
        disposeBag += viewSignInButton.clicks().subscribe { startActivity(signInIntent) }
        disposeBag += viewSkipAuthButton.clicks().subscribe { startActivity(mainIntent) }
    }

    override fun onStop() {
        disposeBag.clear()
        super.onStop()
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Every launch from here, including all three buttons, finishes this activity, so back on the
     * next screen does not return here.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        finish()
    }
}
