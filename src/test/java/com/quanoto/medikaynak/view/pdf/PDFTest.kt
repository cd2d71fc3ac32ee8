/*
 * Drives the saved-documents screen through a full download and a resumed one, checking the Room
 * row, the file on disk and the reader that opens. The first test taps row 0 twice: the first tap
 * must start no screen and leave a whole PDF matching the row's contentSize, and the second must
 * start PDFActivity with the file's Uri. The second test seeds a row and a half-written file by
 * hand, then checks that a tap completes the file byte for byte.
 */
package com.quanoto.medikaynak.view.pdf

import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.db.LocalStorage
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.common.file.FileManagerImp
import com.quanoto.medikaynak.util.C
import com.quanoto.medikaynak.view.user.UserDocumentActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A saved document is downloaded to filesDir/magazines on a first tap and opens in the reader, titled from its Room row, on the next. */
class PDFTest : AppTest() {

    @Test
    fun aFirstTapDownloadsTheDocumentAndTheNextOpensItInTheReader() {
        signIn()
        // Deleting the file the app would use for document 1 forces the first tap to download it,
        // and apply still returns the File so later steps read the same path.
        val file = FileManagerImp.shared(app).createIfNeeded(MagazineEntity.Builder().documentId(1L).build()).apply { delete() }
        val controller = launch(UserDocumentActivity::class.java)
        val recycler = controller.get().findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val dao = LocalStorage.shared(app).magazineDao()
        var row: MagazineEntity? = null
        settle(10_000L) {
            // The DAO query runs on its own thread and join waits for it, so database work stays
            // off the main thread while the lambda still fills row.
            Thread { row = dao.magazineByDocumentId(1L) }.apply { start(); join() }
            row?.state == 6
        }
        assertEquals(null, nextStarted())
        assertEquals(6, row!!.state)
        assertTrue(row!!.documentUrl.endsWith("/media/docs/1.pdf"))
        // A PDF starts with the bytes "%PDF", so this shows real content was written.
        assertEquals("%PDF", file.readText().take(4))
        assertEquals(row!!.contentSize, file.length())

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val next = nextStarted()!!
        assertEquals(PDFActivity::class.java.name, next.component?.className)
        // The reader finds the document through this file Uri extra.
        assertEquals(Uri.fromFile(file), next.getParcelableExtra<Uri>("bundle.args.file"))
        val title = launch(PDFActivity::class.java, next).get().findViewById<TextView>(R.id.viewTitleText)
        settle(3_000L) { title.text.toString() == row!!.title }
        assertEquals("Cardiomex product monograph", title.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun aTapOnAPartlyDownloadedDocumentResumesItAndDoesNotOpenIt() {
        signIn()
        val url = server.url() + "media/docs/1.pdf"
        val whole = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.bytes() }
        // A download that failed half way: its row still says in progress, and half the file is on disk.
        val failed = MagazineEntity.Builder().documentId(1L).documentUrl(url)
            .contentSize(whole.size.toLong()).progress(whole.size / 2L).title("").state(C.STATE_PROGRESS).userId(0L).build()
        val dao = LocalStorage.shared(app).magazineDao()
        // Clearing first leaves the half-done row as the only one the list can show.
        Thread { dao.clearAll(); dao.create(failed) }.apply { start(); join() }
        val file = FileManagerImp.shared(app).createIfNeeded(failed)
        // The file holds exactly as many bytes as the row's progress counts: a 1,000-byte document
        // gives progress 500 and the first 500 bytes.
        file.writeBytes(whole.copyOf(whole.size / 2))
        val recycler = launch(UserDocumentActivity::class.java).get().findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertEquals(null, nextStarted())
        settle(10_000L) { file.length() == whole.size.toLong() }
        // Matching every byte shows the download carried on from the half on disk, with no broken
        // or doubled content.
        assertArrayEquals(whole, file.readBytes())
    }
}
