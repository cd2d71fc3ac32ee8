/*
 * Shows a PDF file whose Uri arrives in the setup bundle, placing a page-thumbnail fragment and a
 * page fragment that starts at page 0. setUp reads the Uri, installs both fragments and sends an
 * analytics event; attach then wires bus events, both toolbars' navigation clicks and the view
 * model's storage stream into disposeBag, and finally requests the title if none is shown. render
 * only reacts to Operation type 1, by showing model.title. Touches reach imageZoomHelper before
 * normal dispatch, and back presses close an open drawer before finishing.
 */
package com.quanoto.medikaynak.view.pdf

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import androidx.core.view.GravityCompat
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.scale.ImageZoomHelper
import com.quanoto.medikaynak.model.event.pdf.LoadPDFTitleEvent
import com.quanoto.medikaynak.model.event.pdf.SelectPdfPageThumbnailEvent
import com.quanoto.medikaynak.model.model.PDFModel
import com.quanoto.medikaynak.vm.pdf.PDFActivityViewModel
import io.reactivex.functions.Consumer
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_pdf_activity.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v7.util.navigationClicks

class PDFActivity : AbsPodcastPlayerHostActivity<PDFModel, PDFActivityViewModel>(), PDFActivityView {

    companion object {

        /**
         * Key under which the file Uri is read as a Parcelable in setUp.
         */
        const val BUNDLE_ARGS_FILE = "bundle.args.file"

    }

    @Inject
    lateinit var dataSender: DataSender

    @Inject
    lateinit var imageZoomHelper: ImageZoomHelper

    override fun getLayoutRes(): Int
        = R.layout.view_pdf_activity

    /**
     * Starts as Uri.EMPTY so it is never null, even before setUp or when the bundle lacks the key.
     */
    private var uri: Uri = Uri.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enter animation, set before super.onCreate; finish applies the mirrored pair on exit.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
        // Initialised here so the helper is ready before dispatchTouchEvent hands it touches.
        imageZoomHelper.init(this)
    }

    override fun setUp(bundle: Bundle?) {
        uri = bundle?.getParcelable(BUNDLE_ARGS_FILE) ?: Uri.EMPTY
        viewBottomToolbar.inflateMenu(R.menu.ic_menu_pdf_bottom)
        viewToolbar.inflateMenu(R.menu.ic_empty_menu)

        // A null Uri path becomes a File with an empty name, and both fragments are still created
        // with it.
        val file = File(uri.path ?: String.EMPTY)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.viewPageThumbnailsFrameLayout, PDFPageThumbnailFragment.newInstance(file))
                .commit()

        supportFragmentManager
                .beginTransaction()
                .replace(R.id.viewPageFrameLayout, PDFPageFragment.newInstance(0, file))
                .commit()

        // reports the last dot-separated part of the file name
        val parts = file.name.split(".")
        // For example, "guide.v2.pdf" splits into ["guide", "v2", "pdf"], giving index 2 and
        // "pdf"; a name with no dot yields the whole name.
        val index = parts.size - 1
        if (index >= 0) {
            dataSender.send(MedikaynakAnalyticEvent.documentDetailEvent(parts[index]))
        }
    }

    override fun attach() {
        super.attach()
        // Selecting a thumbnail anywhere on the bus toggles the drawer; every subscription here is
        // added to disposeBag.
        disposeBag += BusManager.add(Consumer {
            when (it) {
                is SelectPdfPageThumbnailEvent -> openOrCloseDrawer()
            }
        })
        // The top toolbar's navigation button closes the screen.
        viewToolbar
                .navigationClicks()
                .subscribe { finish() }
                .let { disposeBag += it }
        // The bottom toolbar's navigation button toggles the drawer, like a thumbnail selection.
        viewBottomToolbar
                .navigationClicks()
                .subscribe { openOrCloseDrawer() }
                .let { disposeBag += it }
        viewModel
                .storage()
                .subscribe(::render)
                .let { disposeBag += it }
        // Called after subscribing to storage, so states produced by the load request reach
        // render.
        checkIfInitialLoadNeeded()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The zoom helper gets the touch first; when it returns true, normal dispatch is skipped.
        return imageZoomHelper.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // An open drawer is closed first, so a second back press is needed to finish.
        if (viewDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewDrawerLayout.closeDrawer(GravityCompat.START)
        } else {
            finish()
        }
    }

    override fun finish() {
        // Exit animation applied after super.finish, reversing the one set in onCreate.
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    override fun render(model: PDFModel) {
        // Idle, Failure and any Operation type other than 1 leave the screen unchanged.
        when (val state = model.state) {
            is Idle -> { }
            is Operation -> when (state.type) {
                1 -> renderTitle(model.title)
                else -> { }
            }
            is Failure -> { }
        }
    }

    private fun renderTitle(title: String) {
        // An empty title keeps the current text; isSelected is set because a TextView needs it for
        // marquee scrolling.
        if (!TextUtils.isEmpty(title)) {
            viewTitleText.text = title
            viewTitleText.isSelected = true
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // A title already on screen skips the request, so only an empty title sends
        // LoadPDFTitleEvent.
        if (TextUtils.isEmpty(viewTitleText.text)) {
            accept(LoadPDFTitleEvent(uri))
        }
    }

    private fun openOrCloseDrawer() {
        if (viewDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewDrawerLayout.closeDrawer(GravityCompat.START)
        } else {
            viewDrawerLayout.openDrawer(GravityCompat.START)
        }
    }

}
