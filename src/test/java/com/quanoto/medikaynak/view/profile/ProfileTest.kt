/*
 * Opens ProfileActivity for the signed-in user, waits for more than one row and checks the user's
 * name appears. It then taps the picture row's settings and add-photo buttons and checks which
 * screen each tap starts.
 */
package com.quanoto.medikaynak.view.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.view.holder.profile.ProfileImageViewHolder
import com.quanoto.medikaynak.view.holderOf
import com.quanoto.medikaynak.view.setting.SettingActivity
import com.quanoto.medikaynak.view.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileTest : AppTest() {

    @Test
    fun theProfileShowsTheUserCardAndSavedStrips() {
        signIn()
        val controller = launch(ProfileActivity::class.java)
        val activity = controller.get()
        val recycler = activity.findViewById<RecyclerView>(R.id.viewRecycler)
        settle(4_000L) { (recycler.adapter?.itemCount ?: 0) > 1 }
        assertTrue((recycler.adapter?.itemCount ?: 0) > 1)
        settle(300L)
        assertTrue(activity.window.decorView.texts().any { it.contains("Ayse Demir") })
        // The picture row carries the ways into settings and to a new photo.
        val picture = activity.window.decorView.holderOf(ProfileImageViewHolder::class.java)!!.itemView
        picture.findViewById<View>(R.id.viewSettingButton).tap()
        // Each tap's intent is read right after the tap, so the two checks see different starts.
        assertEquals(SettingActivity::class.java.name, nextStarted()?.component?.className)
        picture.findViewById<View>(R.id.viewAddProfileButton).tap()
        assertEquals(MediaActivity::class.java.name, nextStarted()?.component?.className)
        // The activity is torn down so the test ends with no live screen.
        controller.pause().stop().destroy()
    }
}
