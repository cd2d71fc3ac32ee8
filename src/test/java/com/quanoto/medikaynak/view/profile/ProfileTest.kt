package com.quanoto.medikaynak.view.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileTest : AppTest() {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theProfileShowsTheUserCardAndSavedStrips() {
        signIn()
        val controller = launch(ProfileActivity::class.java)
        val activity = controller.get()
        val recycler = activity.findViewById<RecyclerView>(R.id.viewRecycler)
        settle(4_000L) { (recycler.adapter?.itemCount ?: 0) > 1 }
        assertTrue((recycler.adapter?.itemCount ?: 0) > 1)
        settle(300L)
        assertTrue(texts(activity.window.decorView).any { it.contains("Ayse Demir") })
        controller.pause().stop().destroy()
    }
}
