/*
 * Exercises the request forms opened from the drawer: literature as category 9, medical info as 12
 * and live support as 11, plus the side-effect web page as 17. openSection signs in, launches
 * MainActivity, posts the category and keeps controller and main for later steps. pickFirst and
 * pickDateAndTime fill option and date rows through their sheets and dialogs. Submissions are read
 * back from the test server by kind, and the request button's enabled state is checked after
 * changes made in different orders.
 */
package com.quanoto.medikaynak.view.request

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import com.quanoto.medikaynak.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.category.SelectCategoryEvent
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.holder.pickable.PickableSimpleViewHolder
import com.quanoto.medikaynak.view.holderOf
import com.quanoto.medikaynak.view.pickable.PickableFragment
import org.fs.architecture.mvi.common.BusManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

class RequestFormsTest : AppTest() {

    /**
     * Set by openSection; the rotation test replaces main after recreate, so later lookups use the
     * new activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    /** Signs in, opens the main screen and picks the category from the drawer, as a drawer row does. */
    private fun openSection(id: Long, url: String? = null): Fragment {
        signIn()
        controller = launch(MainActivity::class.java)
        main = controller.get()
        val content = { main.supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) }
        settle(5_000L) { content() != null }
        BusManager.send(SelectCategoryEvent(CategoryEntity(id = id, title = "Section", url = url)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600L))
        settle(3_000L)
        return content()!!
    }

    /**
     * Depth-first like the product search: a fragment that is a PickableFragment is returned,
     * otherwise its children are searched, and the first hit wins.
     */
    private fun FragmentManager.pickable(): PickableFragment? =
        fragments.asSequence().mapNotNull { it as? PickableFragment ?: it.childFragmentManager.pickable() }.firstOrNull()

    /** Opens the option sheet behind a spinner row and picks its first option. */
    private fun pickFirst(form: View, spinnerId: Int) {
        form.findViewById<View>(spinnerId).tap()
        // The sheet is its own fragment, so the test waits for its view before tapping inside it.
        settle(2_000L) { main.supportFragmentManager.pickable()?.view != null }
        val sheet = main.supportFragmentManager.pickable()!!
        // Ticking the check on the option row is what chooses that option.
        sheet.requireView().holderOf(PickableSimpleViewHolder::class.java)!!.itemView.findViewById<View>(R.id.viewStateCheck).tap()
        settle(500L)
    }

    private fun View.typeInto(layoutId: Int, text: String) {
        // Every text row reuses the inner id viewEditText, so the lookup starts at the row layout
        // to reach the right field.
        findViewById<View>(layoutId).findViewById<EditText>(R.id.viewEditText).setText(text)
    }

    @Test
    fun literatureRequestIsStoredAndShowsSuccess() {
        val form = openSection(9L).requireView()
        pickFirst(form, R.id.viewProductSpinnerLayout)
        pickFirst(form, R.id.viewSideEffectSpinnerLayout)
        form.typeInto(R.id.viewLiteratureTextLayout, "Please send the trial paper.")
        form.findViewById<CheckBox>(R.id.viewLiteratureAgreement).isChecked = true
        settle(200L)
        form.findViewById<View>(R.id.viewRequestButton).tap()
        settle(3_000L) { server.submissions("literature").isNotEmpty() }
        val stored = server.submissions("literature").single()
        assertEquals("Please send the trial paper.", stored["text"])
        // The product is stored as a nested object whose title is the picked option.
        assertEquals("Cardiomex", (stored["product"] as Map<*, *>)["title"])
        settle(1_000L) { form.findViewById<View>(R.id.viewSuccessLayout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.viewSuccessLayout).visibility)
    }

    @Test
    fun literatureRequestNeedsTheAgreementBeforeItCanBeSent() {
        val form = openSection(9L).requireView()
        pickFirst(form, R.id.viewProductSpinnerLayout)
        pickFirst(form, R.id.viewSideEffectSpinnerLayout)
        form.typeInto(R.id.viewLiteratureTextLayout, "Please send the trial paper.")
        settle(200L)
        // Every other field is filled, so the unticked agreement alone keeps the button disabled
        // here.
        assertFalse(form.findViewById<View>(R.id.viewRequestButton).isEnabled)
        form.findViewById<CheckBox>(R.id.viewLiteratureAgreement).isChecked = true
        settle(200L)
        assertTrue(form.findViewById<View>(R.id.viewRequestButton).isEnabled)
    }

    /** Types the text and ticks the agreement before picking the product and side effect. */
    private fun formCanBeSentWithItsOptionsPickedLast(section: Long, textLayout: Int, agreement: Int) {
        val form = openSection(section).requireView()
        form.typeInto(textLayout, "Please send the trial paper.")
        form.findViewById<CheckBox>(agreement).isChecked = true
        pickFirst(form, R.id.viewProductSpinnerLayout)
        pickFirst(form, R.id.viewSideEffectSpinnerLayout)
        // The button turning on after the last pick shows that picks re-check the form just as
        // typing and ticking do.
        assertTrue(form.findViewById<View>(R.id.viewRequestButton).isEnabled)
    }

    @Test
    fun literatureRequestCanBeSentWithItsOptionsPickedLast() =
        formCanBeSentWithItsOptionsPickedLast(9L, R.id.viewLiteratureTextLayout, R.id.viewLiteratureAgreement)

    @Test
    fun medicalInfoRequestCanBeSentWithItsOptionsPickedLast() =
        formCanBeSentWithItsOptionsPickedLast(12L, R.id.viewMedikalTextLayout, R.id.viewMedikalAgreement)

    @Test
    fun optionPickerShowsThePickedOptionOnTheForm() {
        val form = openSection(9L).requireView()
        pickFirst(form, R.id.viewProductSpinnerLayout)
        assertEquals("Cardiomex", form.findViewById<View>(R.id.viewProductSpinnerLayout).findViewById<TextView>(R.id.viewSelectionText).text.toString())
        // takeIf yields null if the sheet is gone or no longer shows its dialog, so either case
        // counts as closed.
        assertEquals(null, main.supportFragmentManager.pickable()?.takeIf { it.isAdded && it.dialog?.isShowing == true })
    }

    @Test
    fun anOptionSheetRestoredAfterARotationCloses() {
        val form = openSection(9L).requireView()
        form.findViewById<View>(R.id.viewProductSpinnerLayout).tap()
        settle(2_000L) { main.supportFragmentManager.pickable()?.view != null }
        // recreate rebuilds the activity as a rotation would, and the sheet restored with it must
        // not remain.
        main = controller.recreate().get()
        settle(1_000L)
        assertEquals(null, main.supportFragmentManager.pickable())
    }

    @Test
    fun medicalInfoRequestIsStoredAndShowsSuccess() {
        val form = openSection(12L).requireView()
        pickFirst(form, R.id.viewProductSpinnerLayout)
        pickFirst(form, R.id.viewSideEffectSpinnerLayout)
        form.typeInto(R.id.viewMedikalTextLayout, "What is the maximum daily dose?")
        form.findViewById<CheckBox>(R.id.viewMedikalAgreement).isChecked = true
        settle(200L)
        form.findViewById<View>(R.id.viewRequestButton).tap()
        settle(3_000L) { server.submissions("medical").isNotEmpty() }
        assertEquals("What is the maximum daily dose?", server.submissions("medical").single()["text"])
        settle(1_000L) { form.findViewById<View>(R.id.viewSuccessLayout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.viewSuccessLayout).visibility)
    }

    @Test
    fun liveSupportCallBackRequestIsStoredWithThePhone() {
        val form = openSection(11L).requireView()
        pickFirst(form, R.id.viewProductSpinnerLayout)
        pickFirst(form, R.id.viewCitySpinnerLayout)
        form.typeInto(R.id.viewLiveSupportTextLayout, "Please call me back.")
        form.findViewById<EditText>(R.id.viewPhoneEditText).setText("5551234567")
        settle(200L)
        form.findViewById<View>(R.id.viewRequestButton).tap()
        settle(3_000L) { server.submissions("liveSupport").isNotEmpty() }
        val stored = server.submissions("liveSupport").single()
        assertEquals("Please call me back.", stored["text"])
        // Ten typed digits are stored in the (555) 123-4567 format.
        assertEquals("(555) 123-4567", stored["phone"])
        settle(1_000L) { form.findViewById<View>(R.id.viewSuccessLayout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.viewSuccessLayout).visibility)
    }

    /** Opens the date then the time dialog behind a date row and accepts both. */
    private fun pickDateAndTime(form: View, rowId: Int) {
        form.findViewById<View>(rowId).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting the date opens the time dialog, which then becomes the latest dialog and is
        // accepted in turn.
        settle(200L)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(200L)
    }

    @Test
    fun liveSupportTicketRequestCarriesThreeDates() {
        val form = openSection(11L).requireView()
        pickFirst(form, R.id.viewProductSpinnerLayout)
        pickFirst(form, R.id.viewCitySpinnerLayout)
        form.typeInto(R.id.viewLiveSupportTextLayout, "A visit would suit me.")
        pickDateAndTime(form, R.id.viewDateSpinnerLayout1)
        pickDateAndTime(form, R.id.viewDateSpinnerLayout2)
        pickDateAndTime(form, R.id.viewDateSpinnerLayout3)
        assertTrue(form.findViewById<View>(R.id.viewRequestButton).isEnabled)
        form.findViewById<View>(R.id.viewRequestButton).tap()
        settle(3_000L) { server.submissions("liveSupport").isNotEmpty() }
        val stored = server.submissions("liveSupport").single()
        assertEquals("A visit would suit me.", stored["text"])
        // All three date rows end up in the list, and with no phone typed the phone entry is null.
        assertEquals(3, (stored["dates"] as List<*>).size)
        assertEquals(null, stored["phone"])
    }

    @Test
    fun liveSupportTicketCanBeSentAfterThePhoneIsCleared() {
        val form = openSection(11L).requireView()
        pickFirst(form, R.id.viewProductSpinnerLayout)
        pickFirst(form, R.id.viewCitySpinnerLayout)
        form.findViewById<EditText>(R.id.viewPhoneEditText).setText("555")
        // Typing a phone number and then clearing it must leave the phone optional again, so the
        // ticket can still be sent with its dates.
        form.findViewById<EditText>(R.id.viewPhoneEditText).setText("")
        pickDateAndTime(form, R.id.viewDateSpinnerLayout1)
        pickDateAndTime(form, R.id.viewDateSpinnerLayout2)
        pickDateAndTime(form, R.id.viewDateSpinnerLayout3)
        form.typeInto(R.id.viewLiveSupportTextLayout, "A visit would suit me.")
        settle(200L)
        assertTrue(form.findViewById<View>(R.id.viewRequestButton).isEnabled)
    }

    @Test
    fun sideEffectPageLoadsTheCategoryUrlWithTheUserToken() {
        val page = openSection(17L, server.url() + "web/side-effect").requireView()
        val web = page.allViews().filterIsInstance<WebView>().single()
        settle(1_000L) { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.url() + "web/side-effect", shadowOf(web).lastLoadedUrl)
        val token = app.getSharedPreferences("medikaynak.app.preference", 0).getString("pref.key.token", "")
        // An empty token would make the header check prove nothing, so the token must first be
        // non-empty.
        assertTrue(token!!.isNotEmpty())
        assertEquals(token, shadowOf(web).lastAdditionalHttpHeaders["Authorization"])
    }
}
