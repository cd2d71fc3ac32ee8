package com.quanoto.medikaynak.view.pdf

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.db.LocalStorage
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.common.file.FileManagerImp
import com.quanoto.medikaynak.view.user.UserDocumentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** A saved document already downloaded to filesDir/magazines opens in the reader, which titles it from its Room row. */
class PDFTest : AppTest() {

    /** Puts a downloaded copy where the app keeps it (filesDir/magazines/<id>.pdf of the process's first app). */
    private fun downloaded(documentId: Long): File =
        FileManagerImp.shared(app).createIfNeeded(MagazineEntity.Builder().documentId(documentId).build()).apply {
            parentFile?.mkdirs()
            writeText("%PDF-1.4\n%%EOF\n")
        }

    @Test
    fun tappingADownloadedDocumentOpensTheReader() {
        signIn()
        val file = downloaded(1L)
        val controller = launch(UserDocumentActivity::class.java)
        val activity = controller.get()
        val recycler = activity.findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val next = nextStarted()
        assertEquals(PDFActivity::class.java.name, next?.component?.className)
        assertEquals(Uri.fromFile(file), next?.getParcelableExtra<Uri>("bundle.args.file"))
        controller.pause().stop().destroy()
    }

    @Test
    fun theReaderShowsTheTitleStoredForTheDocument() {
        signIn()
        val file = downloaded(7L)
        val row = MagazineEntity.Builder().documentId(7L).documentUrl("doc/7").title("Guideline 2026")
            .contentSize(15L).progress(15L).state(6).userId(1L).build()
        Thread { LocalStorage.shared(app).magazineDao().create(row) }.apply { start(); join() }
        val intent = Intent(app, PDFActivity::class.java).putExtra("bundle.args.file", Uri.fromFile(file))
        val activity = launch(PDFActivity::class.java, intent).get()
        val title = activity.findViewById<TextView>(R.id.viewTitleText)
        settle(3_000L) { title.text.toString() == "Guideline 2026" }
        assertEquals("Guideline 2026", title.text.toString())
    }

    @Test
    fun tappingADocumentNotYetDownloadedStoresItsRowForTheDownload() {
        signIn()
        FileManagerImp.shared(app).createIfNeeded(MagazineEntity.Builder().documentId(1L).build()).delete()
        val controller = launch(UserDocumentActivity::class.java)
        val recycler = controller.get().findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val dao = LocalStorage.shared(app).magazineDao()
        var row: MagazineEntity? = null
        settle(3_000L) {
            Thread { row = dao.magazineByDocumentId(1L) }.apply { start(); join() }
            row != null
        }
        assertEquals(null, nextStarted())
        assertTrue(row!!.documentUrl.endsWith("/media/docs/1.pdf"))
        controller.pause().stop().destroy()
    }
}
