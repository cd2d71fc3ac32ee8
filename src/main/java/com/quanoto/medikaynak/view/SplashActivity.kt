/*
 * Queues a one-time MessageTokenJob on each start, then opens the main screen when a stored token
 * exists and the landing page otherwise. Any launch finishes the splash, so it leaves the back
 * stack.
 */
package com.quanoto.medikaynak.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.job.MessageTokenJob
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.fs.architecture.mvi.util.EMPTY

class SplashActivity : AppCompatActivity() {

    /**
     * Set by AndroidInjection.inject in onCreate, which must run before onStart reads the token.
     */
    @Inject lateinit var preferenceRepository: PreferenceRepository

    private val landingPageIntent by lazy { Intent(this, LandingPageActivity::class.java) }
    private val mainIntent by lazy { Intent(this, MainActivity::class.java) }

    /**
     * Built from the application context, so the manager holds no reference to this activity.
     */
    private val workManager by lazy { WorkManager.getInstance(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = 0

        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.view_splash_activity)
    }

    override fun onStart() {
        super.onStart()
        // No constraints are set, and onStart runs on each return to the activity, so every start
        // queues another run.
        val request = OneTimeWorkRequest.Builder(MessageTokenJob::class.java)
          .build()
        workManager.enqueue(request)

        // Any token other than String.EMPTY counts as signed in; its validity is not checked here.
        if (preferenceRepository.token != String.EMPTY)
            startActivity(mainIntent)
        else
            startActivity(landingPageIntent)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        finish()
    }
}
