/*
 * Robolectric UI tests for the DigiPath slide list, the slide viewer and the user notes on a
 * slide, run against the test server at server.url(). The private helpers open each screen the way
 * a user reaches it. openDigiPaths goes through the drawer category. openViewer launches the
 * detail activity with the extras a list row sends. openNotes taps the viewer's note badge and
 * follows the UserNoteActivity it starts. Each helper waits until its adapter has rows, so callers
 * can index rows at once. Note tests call signIn first and reopen the note list after each change,
 * so every assertion also reads back what the server stored.
 */
package com.quanoto.medikaynak.view.digipath

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.view.HostedAppTest
import com.quanoto.medikaynak.view.detail.digipath.DigiPathDetailActivity
import com.quanoto.medikaynak.view.detail.digipath.UserNoteActivity
import com.quanoto.medikaynak.view.detail.digipath.UserNoteAddOrUpdateActivity
import com.quanoto.medikaynak.view.detail.digipath.UserNoteDetailActivity
import com.quanoto.medikaynak.view.laidOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DigiPathTest : HostedAppTest() {

    /** Opens the DigiPath section from the drawer, as a drawer row does, and waits for the first page. */
    private fun openDigiPaths(email: String = "ayse.demir@example.com"): RecyclerView {
        // 14L is the category id handed to openCategory; requireView is only called after
        // openCategory returns, when the fragment's view exists.
        val recycler = openCategory<DigiPathFragment>(startSignedIn(email), 14L)
            .requireView().findViewById<RecyclerView>(R.id.viewRecycler)!!
        // An adapter that is still null counts as zero rows, so a slow first bind keeps the wait
        // going instead of throwing.
        settle(5_000L) { (recycler.adapter?.itemCount ?: 0) > 0 }
        return recycler
    }

    private fun RecyclerView.row(position: Int): View {
        // laidOut runs first so that holders exist; findViewHolderForAdapterPosition returns null
        // for a position that is not laid out, and the !! then fails the test.
        return laidOut().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The viewer of the first seeded slide, as its list row opens it. */
    private fun openViewer(): DigiPathDetailActivity {
        // The id, title, page URL and note count match what a row of the first seeded slide
        // carries; the URL points at the test server, and the note count of 2 matches the two
        // seeded notes that the note tests expect.
        val intent = Intent(app, DigiPathDetailActivity::class.java)
            .putExtra("bundle.args.id", 1L).putExtra("bundle.args.title", "Myocardial infarction slide")
            .putExtra("bundle.args.url", server.url() + "web/digipath/1").putExtra("bundle.args.note.count", 2)
        return launch(DigiPathDetailActivity::class.java, intent).get()
    }

    private fun openNotes(): RecyclerView {
        // Tapping the badge starts UserNoteActivity; follow hands back that activity so its
        // recycler can be read.
        openViewer().findViewById<View>(R.id.viewNoteCountBadge).tap()
        val notes = follow(UserNoteActivity::class.java).findViewById<RecyclerView>(R.id.viewRecycler)
        settle(5_000L) { (notes.adapter?.itemCount ?: 0) > 0 }
        return notes
    }

    /**
     * Titles are read in adapter order through row(), so a position that the layout does not bind
     * makes the !! in row fail.
     */
    private fun noteTitles(notes: RecyclerView): List<String> = (0 until notes.adapter!!.itemCount).map {
        notes.row(it).findViewById<TextView>(R.id.viewNoteTitle).text.toString()
    }

    @Test
    fun theListShowsTheUsersTaggedSlidesAndOpensTheViewer() {
        val recycler = openDigiPaths()
        // ayse.demir follows tags 1 and 2: slides 1, 2 and 6.
        assertEquals(3, recycler.adapter!!.itemCount)
        // Tapping row 0 opens the viewer for slide 1, which is why the loaded URL below ends in
        // web/digipath/1.
        recycler.row(0).tap()
        val viewer = follow(DigiPathDetailActivity::class.java)
        // The viewer gets half a second to load its page before the WebView shadow is inspected.
        settle(500L)
        val web = shadowOf(viewer.findViewById<WebView>(R.id.viewWeb))
        assertEquals(server.url() + "web/digipath/1", web.lastLoadedUrl)
        // The page request must carry an Authorization header with a non-empty value.
        assertTrue(web.lastAdditionalHttpHeaders["Authorization"]!!.isNotEmpty())
    }

    @Test
    fun scrollingToTheEndOfTheListLoadsTheNextPage() {
        val recycler = openDigiPaths("elif.kaya@example.com")
        // elif.kaya follows no tag, so all six slides match: five come on the first page.
        assertEquals(5, recycler.adapter!!.itemCount)
        // The list is laid out again before scrolling, so scrollBy has bound rows to move through.
        recycler.laidOut(400)
        // A scroll of 10,000 pixels goes far past the fifth row and reaches the end of the list,
        // which requests the next page.
        recycler.scrollBy(0, 10_000)
        // The wait succeeds once the second page adds its one row: 5 + 1 = 6.
        settle(5_000L) { recycler.adapter!!.itemCount == 6 }
        assertEquals(6, recycler.adapter!!.itemCount)
    }

    @Test
    fun theNoteListShowsTheSlidesNotesAndASwipeDeletesOne() {
        signIn()
        val notes = openNotes()
        assertEquals(listOf("Neutrophils", "Infarct border"), noteTitles(notes))
        // A pull to refresh replaces the list rather than adding the notes again.
        val refresh = (notes.context as Activity).findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle(3_000L)
        // The list still holds two titles, not four, so the refresh replaced the rows.
        assertEquals(listOf("Neutrophils", "Infarct border"), noteTitles(notes))
        // The swipe callback is reached through UserNoteActivity's private getCallback method and
        // made accessible before it is invoked.
        val swipe = UserNoteActivity::class.java.getDeclaredMethod("getCallback").let { it.isAccessible = true; it }
        val activity = notes.context as UserNoteActivity
        (swipe.invoke(activity) as androidx.recyclerview.widget.ItemTouchHelper.Callback)
            .onSwiped(notes.findViewHolderForAdapterPosition(0)!!, androidx.recyclerview.widget.ItemTouchHelper.RIGHT)
        // The wait ends when the row count drops from 2 to 1 after the server answers.
        settle(5_000L) { notes.adapter!!.itemCount == 1 }
        assertEquals(listOf("Infarct border"), noteTitles(notes))
        // A later GET sees the deletion.
        assertEquals(listOf("Infarct border"), noteTitles(openNotes()))
    }

    @Test
    fun theNoteDetailShowsTheNoteAndDeletesItFromTheList() {
        signIn()
        val notes = openNotes()
        notes.row(0).tap()
        // Only the intent the row tap started is taken; the detail activity is then launched from
        // a copy of it, so it gets the same extras.
        val opened = nextStarted()!!
        assertEquals(UserNoteDetailActivity::class.java.name, opened.component?.className)
        val detail = launch(UserNoteDetailActivity::class.java, Intent(opened)).get()
        assertEquals("Neutrophils", detail.findViewById<TextView>(R.id.viewNoteTitleText).text.toString())
        assertEquals("Day 1 to 3 infiltration.", detail.findViewById<TextView>(R.id.viewNoteCaptionText).text.toString())
        // The delete action is fired through the toolbar menu, as a tap on its item would.
        detail.findViewById<Toolbar>(R.id.viewToolbar).menu.performIdentifierAction(R.id.ic_action_delete, 0)
        settle(5_000L) { detail.isFinishing }
        assertTrue(detail.isFinishing)
        // The detail reports RESULT_OK, and the next line passes that result back to the list.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // The list that opened the note takes the result and drops the row.
        shadowOf(notes.context as Activity).receiveResult(opened, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        assertEquals(listOf("Infarct border"), noteTitles(notes))
        assertEquals(listOf("Infarct border"), noteTitles(openNotes()))
    }

    @Test
    fun addingAndEditingANoteIsSavedOnTheServer() {
        signIn()
        // The add button on the viewer starts the add-or-update form.
        openViewer().findViewById<View>(R.id.viewAddNoteImageButton).tap()
        val add = follow(UserNoteAddOrUpdateActivity::class.java)
        add.findViewById<EditText>(R.id.viewTitleEditText).setText("Fibrosis")
        add.findViewById<EditText>(R.id.viewCaptionEditText).setText("Week 2 scar.")
        add.findViewById<View>(R.id.viewSaveButton).tap()
        // The form finishes only after a successful save, so isFinishing marks the end of the
        // round trip.
        settle(5_000L) { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // openNotes launches a fresh viewer and note list, so the new note is read back from the
        // server.
        val notes = openNotes()
        // The new note is listed first, ahead of the two seeded notes.
        assertEquals("Fibrosis", noteTitles(notes).first())

        // Edit the new note from its detail page.
        notes.row(0).tap()
        val detail = follow(UserNoteDetailActivity::class.java)
        // The edit action of the detail toolbar opens the same form, filled with the note's
        // fields.
        detail.findViewById<Toolbar>(R.id.viewToolbar).menu.performIdentifierAction(R.id.ic_action_edit, 0)
        settle(300L)
        val edit = follow(UserNoteAddOrUpdateActivity::class.java)
        // The form starts with the saved title, which shows it is editing and not adding.
        assertEquals("Fibrosis", edit.findViewById<EditText>(R.id.viewTitleEditText).text.toString())
        edit.findViewById<EditText>(R.id.viewTitleEditText).setText("Fibrosis, late")
        edit.findViewById<View>(R.id.viewSaveButton).tap()
        settle(5_000L) { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The edited note stays first, and the seeded notes follow in their usual order.
        assertEquals(listOf("Fibrosis, late", "Neutrophils", "Infarct border"), noteTitles(openNotes()))
    }

    @Test
    fun aNoteWithoutATitleIsRefusedAndTheFormStaysOpen() {
        signIn()
        openViewer().findViewById<View>(R.id.viewAddNoteImageButton).tap()
        val add = follow(UserNoteAddOrUpdateActivity::class.java)
        // Only the caption is filled, so the title stays empty.
        add.findViewById<EditText>(R.id.viewCaptionEditText).setText("No title.")
        add.findViewById<View>(R.id.viewSaveButton).tap()
        // No condition is given because nothing should finish; the full two seconds pass before
        // the form is checked.
        settle(2_000L)
        assertEquals(false, add.isFinishing)
        // The server still holds only the two seeded notes.
        assertEquals(listOf("Neutrophils", "Infarct border"), noteTitles(openNotes()))
    }
}
