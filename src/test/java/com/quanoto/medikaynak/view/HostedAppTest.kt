package com.quanoto.medikaynak.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.category.SelectCategoryEvent
import com.quanoto.medikaynak.view.detail.literature.ContentLiteratureActivity
import org.fs.architecture.mvi.common.BusManager
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Screens reached as the app reaches them: MainActivity loads the config (and with it the user), then a category. */
abstract class HostedAppTest : AppTest() {

    /** Signs in and lets MainActivity load the config, which makes the user known to every screen. */
    protected fun startSignedIn(email: String = "ayse.demir@example.com"): MainActivity {
        signIn(email)
        val main = launch(MainActivity::class.java).get()
        settle(4_000L) { main.activeUser.value != UserEntity.EMPTY && main.activeCategories.value.isNotEmpty() }
        return main
    }

    /** Picks a category as the drawer does, and waits for its fragment. */
    protected inline fun <reified F : Fragment> openCategory(main: MainActivity, id: Long): F {
        val category = main.activeCategories.value.first { it.id == id }
        BusManager.send(SelectCategoryEvent(category))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var found: Fragment? = null
        settle(4_000L) { found = find(main.supportFragmentManager.fragments) { it is F }; found != null }
        return found as? F ?: throw AssertionError("no ${F::class.java.simpleName} shown")
    }

    fun find(fragments: List<Fragment>, wanted: (Fragment) -> Boolean): Fragment? {
        for (f in fragments) {
            if (wanted(f)) return f
            find(f.childFragmentManager.fragments, wanted)?.let { return it }
        }
        return null
    }

    /** Lays a list out at phone size so its rows are bound. */

    protected fun RecyclerView.count(): Int = adapter?.itemCount ?: 0

    /** Launches the activity the app just started, with the intent it started it with. */
    protected fun <T : Activity> follow(type: Class<T>): T {
        val next = nextStarted()
        assertEquals(type.name, next?.component?.className)
        return launch(type, Intent(next)).get()
    }

    /** A detail screen's list of rows, laid out. */
    protected fun items(activity: Activity): RecyclerView = activity.findViewById<RecyclerView>(R.id.viewRecycler).laidOut()

    /**
     * Sends the literature form that [opened] starts (sending stays off until its terms are agreed to), and returns
     * the request the server stored.
     */
    protected fun sendLiteratureRequest(opened: Intent, sideEffect: Boolean = false): Map<String, Any?> {
        assertEquals(ContentLiteratureActivity::class.java.name, opened.component?.className)
        val literature = launch(ContentLiteratureActivity::class.java, opened).get()
        val request = literature.findViewById<View>(R.id.viewRequestButton)
        assertEquals(false, request.isEnabled)
        literature.findViewById<CompoundButton>(R.id.viewLiteratureAgreement).isChecked = true
        literature.findViewById<CompoundButton>(R.id.viewLiteratureSideEffect).isChecked = sideEffect
        settle(200L)
        request.tap()
        settle(3_000L) { server.submissions("articleLiterature").isNotEmpty() }
        return server.submissions("articleLiterature").single()
    }
}
