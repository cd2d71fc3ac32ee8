/*
 * Walks a product from the drawer's product list into ProductDetailActivity and checks each pager
 * tab, the guest redirect and saving items for the user. productDetailIntent signs in, selects the
 * category over the bus, taps a list row and returns the started intent. openDetail launches that
 * intent, and page flips the pager and waits for that tab's fragment. Saved state is checked on
 * the server through savedOnServer and in the app's local magazine.db through magazineRows. Before
 * each test the static LocalStorage holder is cleared, so no test inherits another's instance.
 */
package com.quanoto.medikaynak.view.product

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import android.widget.TextView
import com.quanoto.medikaynak.view.detail.product.ProductAboutFragment
import com.quanoto.medikaynak.view.detail.product.ProductArticleFragment
import com.quanoto.medikaynak.view.detail.product.ProductDocumentFragment
import com.quanoto.medikaynak.view.detail.product.ProductKubKtFragment
import com.quanoto.medikaynak.view.detail.product.ProductSubCategoryFragment
import com.quanoto.medikaynak.view.detail.product.ProductUrlFragment
import com.quanoto.medikaynak.view.detail.product.ProductVideoFragment
import com.quanoto.medikaynak.view.holder.detail.product.ProductDocumentSimpleViewHolder
import com.quanoto.medikaynak.view.holder.detail.product.ProductKubKtSimpleViewHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.db.LocalStorage
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.event.category.SelectCategoryEvent
import com.quanoto.medikaynak.view.LandingPageActivity
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.allViews
import com.quanoto.medikaynak.view.detail.product.ProductDetailActivity
import com.quanoto.medikaynak.view.holder.product.ProductSmallViewHolder
import com.quanoto.medikaynak.view.holderOf
import com.quanoto.medikaynak.view.recyclerWithItems
import org.fs.architecture.mvi.common.BusManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.quanoto.medikaynak.view.holder.video.VideoSmallViewHolder
import com.quanoto.medikaynak.view.laidOut
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ProductTest : AppTest() {

    /** The host keeps statics between tests; Android starts each process with no open database. */
    @Before
    fun forgetDatabase() {
        // The private static field is cleared through reflection; the null receiver works because
        // the field is static.
        LocalStorage::class.java.getDeclaredField("shared").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Searches depth first: a fragment that matches the type is returned, otherwise its child
     * manager is searched, and the first hit wins. This finds a ProductFragment nested inside the
     * content fragment, and gives null when nothing matches.
     */
    private fun FragmentManager.find(type: Class<out Fragment>): Fragment? =
        fragments.asSequence().mapNotNull { if (type.isInstance(it)) it else it.childFragmentManager.find(type) }.firstOrNull()

    /** Opens the product tab from the drawer and taps the product at [position]. */
    private fun productDetailIntent(position: Int = 0, email: String = "ayse.demir@example.com"): Intent {
        signIn(email)
        val main = launch(MainActivity::class.java).get()
        settle(5_000L) { main.supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) != null }
        BusManager.send(SelectCategoryEvent(CategoryEntity(id = 4L, title = "Products")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600L))
        val list = { main.supportFragmentManager.find(ProductFragment::class.java) }
        // The tap needs a bound row, so the test first waits for the list's recycler to have
        // items.
        settle(3_000L) { list()?.view?.recyclerWithItems() != null }
        val recycler = list()!!.requireView().recyclerWithItems()!!
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.tap()
        return nextStarted()!!
    }

    private fun openDetail(position: Int = 0, email: String = "ayse.demir@example.com"): ProductDetailActivity =
        launch(ProductDetailActivity::class.java, productDetailIntent(position, email)).get().also { settle(1_000L) }

    /** Turns the pager to [page] and returns the shown page's fragment once it is there. */
    private fun ProductDetailActivity.page(page: Int, type: Class<out Fragment>): Fragment {
        // The pager is moved first so the wanted page gets created. The page counts as ready once
        // it shows either a recycler with items or a WebView.
        findViewById<ViewPager>(R.id.viewPager).currentItem = page
        settle(3_000L) { supportFragmentManager.find(type)?.view?.let { it.recyclerWithItems() != null || it.allViews().any { v -> v is WebView } } == true }
        return supportFragmentManager.find(type)!!
    }

    /** Asks the server, as the signed-in user, whether the document is in the user's saved list. */
    private fun savedOnServer(documentId: Long): Boolean {
        val token = app.getSharedPreferences("medikaynak.app.preference", 0).getString("pref.key.token", "")!!
        val request = Request.Builder().url(server.url() + "api/v2/userDocuments/$documentId").header("Authorization", token).build()
        // Spaces are removed so that both "data": true and "data":true match.
        return OkHttpClient().newCall(request).execute().use { it.body()!!.string().replace(" ", "").contains("\"data\":true") }
    }

    private fun magazineRows(documentId: Long): Int {
        val path = app.getDatabasePath("magazine.db")
        // With no database file yet, nothing has been queued, so 0 is returned without creating
        // the file.
        if (!path.exists()) return 0
        return SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READWRITE or SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM magazines WHERE magazine_document_id = ?", arrayOf(documentId.toString())).use { c ->
                c.moveToFirst()
                // COUNT(*) always yields exactly one row, so moveToFirst lands on it and column 0
                // holds the count.
                c.getInt(0)
            }
        }
    }

    @Test
    fun productListOpensTheProductDetail() {
        val next = productDetailIntent()
        assertEquals(ProductDetailActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aGuestPickingProductsIsSentToTheLandingPage() {
        val main = launch(MainActivity::class.java).get()
        settle(5_000L) { main.supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) != null }
        // Drains earlier started intents so the next read is the one this pick causes.
        while (nextStarted() != null) Unit
        BusManager.send(SelectCategoryEvent(CategoryEntity(id = 4L, title = "Products")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600L))
        settle(1_000L)
        // No signIn happened, so picking products starts LandingPageActivity, and the next
        // assertion shows no ProductFragment was attached.
        assertEquals(LandingPageActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(null, main.supportFragmentManager.find(ProductFragment::class.java))
    }

    @Test
    fun detailPagerShowsAboutArticlesAndVideos() {
        val detail = openDetail()
        assertEquals("Cardiomex", detail.findViewById<TextView>(R.id.viewTextProductTitle).text.toString())
        // There are six tabs; pages 0 to 5 are used below as about, articles, videos, documents,
        // kubKt and the web page.
        assertEquals(6, detail.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        val about = detail.page(0, ProductAboutFragment::class.java).requireView().recyclerWithItems()!!
        // The product heading, then each heading and its paragraph as rows of their own.
        assertEquals(5, about.adapter!!.itemCount)
        about.laidOut(4_000)
        assertTrue(about.allViews().any { it is TextView && it.text.toString() == "Chronic heart failure, hypertension." })
        assertEquals(2, detail.page(1, ProductArticleFragment::class.java).requireView().recyclerWithItems()!!.adapter!!.itemCount)
        val videos = detail.page(2, ProductVideoFragment::class.java).requireView().recyclerWithItems()!!
        videos.laidOut(4_000)
        // Single videos, not video groups.
        assertEquals(VideoSmallViewHolder::class.java, videos.findViewHolderForAdapterPosition(0)!!.javaClass)
    }

    @Test
    fun webTabLoadsTheProductPage() {
        val detail = openDetail()
        val web = detail.page(5, ProductUrlFragment::class.java).requireView().allViews().filterIsInstance<WebView>().single()
        settle(1_000L) { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.url() + "web/products/1", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun subCategoryTabHoldsItsOwnPages() {
        // For the product at position 1, page 5 holds a sub-category pager instead of a single web
        // page.
        val controller = launch(ProductDetailActivity::class.java, productDetailIntent(1))
        settle(1_000L)
        val sub = controller.get().page(5, ProductSubCategoryFragment::class.java)
        assertEquals(2, sub.requireView().findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        // Leaving the screen and coming back keeps one set of tabs.
        controller.pause().stop().restart().start().resume()
        settle(500L)
        assertEquals(2, sub.requireView().findViewById<TabLayout>(R.id.viewTabLayout).tabCount)
        // The first web page inside the sub-category pager is the leaflet.
        val leaflet = sub.childFragmentManager.fragments.filterIsInstance<ProductUrlFragment>().first()
        val web = leaflet.requireView().allViews().filterIsInstance<WebView>().single()
        settle(2_000L) { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.url() + "web/products/2/leaflet", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun tappingADocumentSavesItForTheUser() {
        // A second account is used, and the next assertion confirms document 1 starts unsaved for
        // it.
        val detail = openDetail(email = "elif.kaya@example.com")
        val documents = detail.page(3, ProductDocumentFragment::class.java)
        assertFalse(savedOnServer(1L))
        documents.requireView().holderOf(ProductDocumentSimpleViewHolder::class.java)!!.itemView.tap()
        settle(3_000L) { savedOnServer(1L) }
        assertTrue(savedOnServer(1L))
        // The saved document is queued for download: it gets a row in the local store.
        settle(5_000L) { magazineRows(1L) > 0 }
        // Exactly one row shows the document was queued once, with no duplicate.
        assertEquals(1, magazineRows(1L))
    }

    @Test
    fun tappingAKubKtSavesItForTheUser() {
        val detail = openDetail(email = "elif.kaya@example.com")
        val kubKt = detail.page(4, ProductKubKtFragment::class.java)
        // The kubKt item is saved under document id 2.
        assertFalse(savedOnServer(2L))
        kubKt.requireView().holderOf(ProductKubKtSimpleViewHolder::class.java)!!.itemView.tap()
        settle(3_000L) { savedOnServer(2L) }
        assertTrue(savedOnServer(2L))
    }
}
