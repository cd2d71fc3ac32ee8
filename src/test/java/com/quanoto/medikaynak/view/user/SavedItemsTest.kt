/*
 * Signs in, reads the saved ids over the API, opens the screen and checks that it lists them all.
 * It then drives a swipe on the first row and waits until first the backend list and then the
 * adapter hold one item fewer.
 */
package com.quanoto.medikaynak.view.user

import android.app.Activity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The saved lists of the seeded user: each shows its rows, and a swipe towards start removes one on the backend. */
class SavedItemsTest : AppTest() {

    private fun savedIds(path: String): List<Long> {
        // Used only after signIn; the stored token goes into the Authorization header unchanged,
        // with no scheme prefix.
        val token = app.getSharedPreferences("medikaynak.app.preference", 0).getString("pref.key.token", "")!!
        val body = OkHttpClient().newCall(Request.Builder().url(server.url() + "api/v2" + path).header("Authorization", token).build())
            .execute().use { it.body()!!.string() }
        // The reply must be an object whose data array holds objects with a numeric id, or
        // org.json throws here.
        val data = JSONObject(body).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it).getLong("id") }
    }

    /** Swipes the first row as ItemTouchHelper reports a finished swipe to the screen's callback. */
    private fun swipeFirst(activity: Activity, recycler: RecyclerView) {
        // Kotlin keeps a by lazy property's Lazy in a field named after it plus $delegate, so the
        // screen must keep callback as such a property.
        val field = activity.javaClass.getDeclaredField("callback\$delegate").apply { isAccessible = true }
        val callback = (field.get(activity) as Lazy<*>).value as ItemTouchHelper.Callback
        callback.onSwiped(recycler.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.START)
    }

    private fun <T : Activity> listsAndRemoves(type: Class<T>, path: String) {
        signIn()
        val before = savedIds(path)
        assertTrue(before.isNotEmpty())
        val controller = launch(type)
        val activity = controller.get()
        val recycler = activity.findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { recycler.findViewHolderForAdapterPosition(0) != null }
        assertEquals(before.size, recycler.adapter?.itemCount)
        swipeFirst(activity, recycler)
        // The backend is polled before the adapter is checked; with 3 saved ids it must return 2,
        // and the list must then show 2 rows.
        settle(3_000L) { savedIds(path).size < before.size }
        assertEquals(before.size - 1, savedIds(path).size)
        settle(1_000L) { recycler.adapter?.itemCount == before.size - 1 }
        assertEquals(before.size - 1, recycler.adapter?.itemCount)
        // Closes the screen so its bus subscription does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun savedArticles() = listsAndRemoves(UserArticleActivity::class.java, "/userArticles")

    @Test
    fun savedEvents() = listsAndRemoves(UserEventActivity::class.java, "/userEvents")

    @Test
    fun savedVideos() = listsAndRemoves(UserVideoActivity::class.java, "/userVideos")

    @Test
    fun savedDocuments() = listsAndRemoves(UserDocumentActivity::class.java, "/userDocuments")
}
