/*
 * Covers the article section and ArticleDetailActivity against the fake server. It tests the
 * category list and its tag filter, and the detail body taken from extras or from a link slug. It
 * also tests the bookmark, share, text-size and literature-request actions, the image gallery, and
 * a podcast favourite inside an article. Detail screens are launched directly through the detail
 * helper. Tests that need the user known to every screen use startSignedIn, which goes through
 * MainActivity first; the others only sign in.
 */
package com.quanoto.medikaynak.view.article

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.FilterEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.view.detail.article.GalleryActivity
import com.quanoto.medikaynak.view.detail.literature.ContentLiteratureActivity
import com.quanoto.medikaynak.widget.GalleryRowLayout
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import com.quanoto.medikaynak.view.HostedAppTest
import com.quanoto.medikaynak.view.allViews
import com.quanoto.medikaynak.view.filter.FilterActivity
import com.quanoto.medikaynak.view.laidOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ArticleTest : HostedAppTest() {

    /**
     * Defaults to article 1, whose title the detail tests compare with the toolbar.
     */
    private fun detail(id: Long = 1L, title: String = "Heart failure"): ArticleDetailActivity =
        launch(ArticleDetailActivity::class.java, Intent(app, ArticleDetailActivity::class.java)
            .putExtra(ArticleDetailActivity.BUNDLE_ARGS_ARTICLE_ID, id)
            .putExtra(ArticleDetailActivity.BUNDLE_ARGS_ARTICLE_TITLE, title)).get()

    @Test
    fun articleListLoadsOpensDetailAndReloadsForTheChosenTag() {
        val main = startSignedIn()
        val fragment = openCategory<ArticleFragment>(main, 2L)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { list.count() > 0 }
        // Ayse follows tags 1 and 2: articles 1, 2 and 7.
        assertEquals(3, list.count())
        // laidOut binds the rows so the first child exists to be tapped, and the tap must start
        // ArticleDetailActivity.
        list.laidOut().getChildAt(0).tap()
        assertEquals(ArticleDetailActivity::class.java.name, nextStarted()?.component?.className)

        fragment.requireView().findViewById<View>(R.id.viewSubToolbar).tap()
        val filter = nextStarted()!!
        assertEquals(FilterActivity::class.java.name, filter.component?.className)
        // Simulates the filter screen's answer by delivering RESULT_OK with a FilterEntity holding
        // only tag 3, after which the list must reload to a single article.
        shadowOf(main).receiveResult(filter, Activity.RESULT_OK,
            Intent().putExtra("bundle.args.data", FilterEntity(tags = listOf(TagEntity(3L, "Neurology", true)))))
        settle(3_000L) { list.count() == 1 }
        assertEquals(1, list.count())
    }

    @Test
    fun detailShowsTheArticleBodyFromItsExtras() {
        signIn()
        val activity = detail()
        val list = items(activity)
        settle(3_000L) { list.count() > 0 }
        // Article 1's body is expected to produce at least six rows.
        assertTrue(list.count() >= 6)
        assertEquals("Heart failure", activity.findViewById<Toolbar>(R.id.viewToolbar).title)
    }

    @Test
    fun detailResolvesADeepLinkBySlug() {
        signIn()
        val activity = launch(ArticleDetailActivity::class.java, Intent(app, ArticleDetailActivity::class.java)
            .setData(Uri.parse("https://www.app-site.example/n/article-3"))).get()
        val list = items(activity)
        settle(4_000L) { list.count() > 0 }
        assertTrue(list.count() > 0)
        assertEquals("Migraine prophylaxis", activity.findViewById<Toolbar>(R.id.viewToolbar).title)
    }

    @Test
    fun bookmarkSavesAndRemovesTheArticle() {
        startSignedIn()
        val activity = detail(2L, "Breast cancer screening")
        val save = activity.findViewById<View>(R.id.ic_action_save)
        settle(2_000L)
        // Article 2 starts unsaved for this user, and each tap must flip the selected state within
        // the wait.
        assertEquals(false, save.isSelected)
        save.tap()
        settle(3_000L) { save.isSelected }
        assertTrue(save.isSelected)
        save.tap()
        settle(3_000L) { !save.isSelected }
        assertEquals(false, save.isSelected)
    }

    @Test
    fun shareOpensAChooserAndTextSizeTogglesTheFontScale() {
        signIn()
        val activity = detail()
        activity.findViewById<View>(R.id.ic_action_share).tap()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))?.action)

        val size = activity.findViewById<View>(R.id.ic_action_text_size)
        size.tap()
        // The text-size action toggles the stored font scale between 1.3 and 1, and the button
        // stays selected while the scale is enlarged.
        assertEquals(1.3f, app.getSharedPreferences("medikaynak.app.preference", 0).getFloat("pref.key.font.scale", 1f))
        assertTrue(size.isSelected)
        size.tap()
        assertEquals(1f, app.getSharedPreferences("medikaynak.app.preference", 0).getFloat("pref.key.font.scale", 1f))
    }

    @Test
    fun literatureRequestGoesFromTheArticleToTheServer() {
        startSignedIn()
        val activity = detail(3L, "Migraine prophylaxis")
        val list = items(activity)
        settle(3_000L) { list.count() > 0 }
        activity.findViewById<View>(R.id.ic_action_request).tap()
        val next = nextStarted()!!
        // The request action passes the article id on to ContentLiteratureActivity.
        // sendLiteratureRequest then sends that form with the side-effect box ticked.
        assertEquals(3L, next.getLongExtra(ContentLiteratureActivity.BUNDLE_ARGS_ARTICLE_ID, 0L))

        val row = sendLiteratureRequest(next, sideEffect = true)
        // The stored id can come back as any Number type, so it is widened to Long before
        // comparing.
        assertEquals(3L, (row["articleId"] as Number).toLong())
        assertEquals(true, row["hasSideEffect"])
    }

    @Test
    fun galleryImageOpensThePagerWithAllImages() {
        startSignedIn()
        val activity = detail()
        val list = items(activity)
        settle(3_000L) { list.count() > 0 }
        val row = list.allViews().filterIsInstance<GalleryRowLayout>().first()
        // The second of the three images: the pager opens on it.
        row.getChildAt(1).findViewById<View>(R.id.viewArticleImage).tap()
        val next = nextStarted()!!
        assertEquals(GalleryActivity::class.java.name, next.component?.className)
        // The position extra is zero based, so tapping the second image gives 1.
        assertEquals(1, next.getIntExtra("bundle.args.position", -1))

        val gallery = launch(GalleryActivity::class.java, next).get()
        settle(1_000L)
        // A count of 3 shows the pager received all of the row's images, not just the tapped one.
        assertEquals(3, gallery.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).adapter?.count)
    }

    @Test
    fun podcastInsideTheArticleCanBeMadeFavorite() {
        startSignedIn()
        val activity = detail()
        val list = items(activity)
        settle(3_000L) { list.count() > 0 }
        list.laidOut()
        // findViewById returns the first favourite button among the laid-out rows, and this is the
        // one the test taps.
        val favorite = list.findViewById<View>(R.id.viewImageButtonFavorite)
        assertEquals(false, favorite.isSelected)
        favorite.tap()
        // The list is laid out again on each check so that rebound rows show the new selected
        // state.
        settle(3_000L) { list.laidOut().findViewById<View>(R.id.viewImageButtonFavorite).isSelected }
        assertTrue(list.findViewById<View>(R.id.viewImageButtonFavorite).isSelected)
    }
}
