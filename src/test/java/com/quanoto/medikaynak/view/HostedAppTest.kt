package com.quanoto.medikaynak.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.category.SelectCategoryEvent
import org.fs.architecture.mvi.common.BusManager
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
    protected fun RecyclerView.laidOut(): RecyclerView = apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    protected fun RecyclerView.count(): Int = adapter?.itemCount ?: 0

    protected inline fun <reified V : View> ViewGroup.firstOf(): V? = firstMatching { it is V } as V?

    fun ViewGroup.firstMatching(wanted: (View) -> Boolean): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (wanted(child)) return child
            if (child is ViewGroup) child.firstMatching(wanted)?.let { return it }
        }
        return null
    }
}
