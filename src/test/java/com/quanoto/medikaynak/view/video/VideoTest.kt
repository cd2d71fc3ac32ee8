/*
 * Drives the video screens of a signed-in user against the hosted test server. detail opens the
 * detail screen from an id, a title and a media URL on that server, and a non-zero page count in
 * its ViewPager is the sign that its content has loaded. Taps are checked through the intent they
 * start rather than by following it. The full-screen player is the exception: it is launched from
 * the captured intent, so it gets exactly the extras the detail screen sent.
 */
package com.quanoto.medikaynak.view.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.VideoPlayerEntity
import com.quanoto.medikaynak.view.HostedAppTest
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.quanoto.medikaynak.view.detail.literature.ContentLiteratureActivity
import com.quanoto.medikaynak.view.holder.detail.video.VideoDetailInfoReferenceViewHolder
import com.quanoto.medikaynak.view.holderOf
import com.quanoto.medikaynak.view.laidOut

class VideoTest : HostedAppTest() {

    /**
     * With the defaults the media URL ends in /media/video/1.mp4; id 2 gives /media/video/2.mp4.
     */
    private fun detail(id: Long = 1L, title: String = "ECG reading basics"): VideoDetailActivity =
        launch(VideoDetailActivity::class.java, Intent(app, VideoDetailActivity::class.java)
            .putExtra(VideoDetailActivity.BUNDLE_ARGS_VIDEO_ID, id)
            .putExtra(VideoDetailActivity.BUNDLE_ARGS_VIDEO_TITLE, title)
            .putExtra(VideoDetailActivity.BUNDLE_ARGS_VIDEO_URL, "${server.url()}/media/video/$id.mp4")).get()

    private fun pages(activity: Activity): ViewPager = activity.findViewById(R.id.viewPager)

    @Test
    fun videoListShowsTheFollowedTagsAndOpensADetail() {
        val main = startSignedIn()
        val fragment = openCategory<VideoFragment>(main, 3L)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.viewRecycler)
        settle(3_000L) { list.count() > 0 }
        // Ayse follows tags 1 and 2: videos 1 and 2.
        assertEquals(2, list.count())
        list.laidOut().getChildAt(0).tap()
        val next = nextStarted()!!
        assertEquals(VideoDetailActivity::class.java.name, next.component?.className)
        // A missing id extra falls back to -1 and so fails this check.
        assertTrue(next.getLongExtra(VideoDetailActivity.BUNDLE_ARGS_VIDEO_ID, -1L) > 0L)
    }

    @Test
    fun detailLoadsItsPagesFromExtrasAndFromADeepLink() {
        startSignedIn()
        val activity = detail()
        settle(3_000L) { (pages(activity).adapter?.count ?: 0) > 0 }
        assertTrue((pages(activity).adapter?.count ?: 0) > 0)

        // This intent holds no extras, only the link as its data, so pages appear only if the
        // screen resolves the video from the link alone; it gets a longer wait of 4 s.
        val linked = launch(VideoDetailActivity::class.java, Intent(app, VideoDetailActivity::class.java)
            .setData(Uri.parse("https://www.app-site.example/v/video-3"))).get()
        settle(4_000L) { (pages(linked).adapter?.count ?: 0) > 0 }
        assertTrue((pages(linked).adapter?.count ?: 0) > 0)
    }

    @Test
    fun literatureRequestGoesFromTheVideoToTheServer() {
        startSignedIn()
        val activity = detail(2L, "Chemotherapy side effects")
        settle(3_000L) { (pages(activity).adapter?.count ?: 0) > 0 }
        // A further 500 ms lets the reference row be bound after the pages exist, because holderOf
        // is asserted non-null.
        settle(500L)
        activity.window.decorView.holderOf(VideoDetailInfoReferenceViewHolder::class.java)!!.itemView.tap()
        val next = nextStarted()!!
        // Video 2's id is handed on as the literature screen's article id and reaches the request
        // body unchanged; it is read as Number so that any numeric JSON type compares equal.
        assertEquals(2L, next.getLongExtra(ContentLiteratureActivity.BUNDLE_ARGS_ARTICLE_ID, 0L))
        assertEquals(2L, (sendLiteratureRequest(next)["articleId"] as Number).toLong())
    }

    @Test
    fun bookmarkShowsTheSavedVideoAndRemovesIt() {
        startSignedIn()
        val activity = detail()
        val save = activity.findViewById<View>(R.id.ic_action_save)
        // The seeded user starts with this video saved; the test toggles it off and back on, so it
        // ends as it began.
        settle(3_000L) { save.isSelected }
        assertTrue(save.isSelected)
        save.tap()
        settle(3_000L) { !save.isSelected }
        assertEquals(false, save.isSelected)
        save.tap()
        settle(3_000L) { save.isSelected }
        assertTrue(save.isSelected)
    }

    @Test
    fun fullScreenPlayerOpensAndReturnsThePosition() {
        startSignedIn()
        val activity = detail()
        settle(2_000L)
        activity.findViewById<View>(R.id.exo_enter_full_screen).tap()
        val next = nextStarted()!!
        assertEquals(VideoPlayerActivity::class.java.name, next.component?.className)
        val entity = next.getParcelableExtra<VideoPlayerEntity>("bundle.args.video.player")!!
        assertEquals("ECG reading basics", entity.title)

        val player = launch(VideoPlayerActivity::class.java, next).get()
        assertEquals("ECG reading basics", player.findViewById<android.widget.TextView>(R.id.viewVideoTitle).text.toString())
        player.findViewById<View>(R.id.exo_exit).tap()
        assertTrue(player.isFinishing)
        // The player must finish with RESULT_OK and carry the entity back under the same key the
        // detail screen used to send it.
        assertEquals(Activity.RESULT_OK, shadowOf(player).resultCode)
        assertTrue(shadowOf(player).resultIntent.getParcelableExtra<VideoPlayerEntity>("bundle.args.video.player") != null)
    }
}
