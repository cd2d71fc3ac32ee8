/*
 * Drives MainActivity with VIEW intents carrying app-scheme and site links and checks where each
 * one lands. A link either arrives through onNewIntent on an already started screen, or as the
 * launching intent of a first start. The result is read from the fragment in the content frame, or
 * from the next activity the app started.
 */
package com.quanoto.medikaynak.common.uri

import android.content.Intent
import android.net.Uri
import com.quanoto.medikaynak.AppTest
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.view.MainActivity
import com.quanoto.medikaynak.view.detail.ccategory.CustomCategoryDetailActivity
import com.quanoto.medikaynak.view.event.EventFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Links handed to the running main screen (onNewIntent), as a notification tap or another app would. */
class DeepLinkTest : AppTest() {

    /**
     * Waits until the screen has made at least one server request and lets it settle. It then
     * drains the queue of started intents, so later nextStarted calls see only what the link
     * caused.
     */
    private fun startedMain() = launch(MainActivity::class.java).also {
        settle(3_000L) { server.requestCount() > 0 }
        settle(500L)
        while (nextStarted() != null) Unit
    }

    @Test
    fun aCategoriesLinkSwitchesTheSection() {
        signIn()
        val controller = startedMain()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("medikaynak://categories/5")))
        settle(1_000L) { controller.get().supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) is EventFragment }
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) is EventFragment)
    }

    @Test
    fun aCategoriesLinkOnAFirstStartSwitchesTheSectionOnceTheCategoriesAreKnown() {
        signIn()
        // No categories are held or cached yet: they come with the config.
        val controller = launch(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("medikaynak://categories/5")))
        // Read afresh on each check, since the fragment in the content frame is swapped once the
        // categories arrive with the config.
        val content = { controller.get().supportFragmentManager.findFragmentById(R.id.viewContentFrameLayout) }
        settle(5_000L) { content() is EventFragment }
        assertTrue(content() is EventFragment)
    }

    @Test
    fun aSiteLinkOfACustomCategoryOpensItsDetailPage() {
        signIn()
        val controller = startedMain()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/guides/asthma")))
        settle(500L)
        val next = nextStarted()
        assertEquals(CustomCategoryDetailActivity::class.java.name, next?.component?.className)
    }
}
