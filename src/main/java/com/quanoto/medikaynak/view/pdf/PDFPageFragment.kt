/*
 * Shows one page of a PDF file as a zoomable image, with an animated page-number label. Page
 * changes come from thumbnail selections on the event bus and from swipes on the image; each
 * accepted change becomes a LoadPDFPageEvent sent through accept, carrying the one shared
 * renderer. Models from the view model's storage come back into render, which draws only Operation
 * states of type 1. Both input paths share the page field, and the animation direction must be
 * picked before that field is overwritten.
 */
package com.quanoto.medikaynak.view.pdf

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.pdf.PDFPageRendererV21
import com.quanoto.medikaynak.common.scale.ImageZoomHelper
import com.quanoto.medikaynak.model.event.pdf.LoadPDFPageEvent
import com.quanoto.medikaynak.model.event.pdf.SelectPdfPageThumbnailEvent
import com.quanoto.medikaynak.model.model.PDFPageModel
import com.quanoto.medikaynak.vm.pdf.PDFPageFragmentViewModel
import com.quanoto.medikaynak.widget.SwipeState
import com.quanoto.medikaynak.util.EMPTY_BITMAP
import com.quanoto.medikaynak.util.bind

import io.reactivex.functions.Consumer

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_pdf_page_fragment.*

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign

class PDFPageFragment : AbstractFragment<PDFPageModel, PDFPageFragmentViewModel>(), PDFPageFragmentView {

    companion object {

        /**
         * Stores the page index, and the file as a file Uri, under the same keys setUp reads back.
         */
        @JvmStatic
        fun newInstance(page: Int, file: File): PDFPageFragment {
            return PDFPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("bundle.args.page", page)
                    putParcelable("bundle.args.file", Uri.fromFile(file))
                }
            }
        }

    }

    @Inject
    lateinit var appContext: Context

    /**
     * Ensures page 0 is requested only once per fragment instance, even if attach runs again.
     */
    private var initialLoad = false

    private var page = 0
    private var uri = Uri.EMPTY

    private val upInAnimation by lazy { AnimationUtils.loadAnimation(context, R.anim.translate_text_in) }
    private val upOutAnimation by lazy { AnimationUtils.loadAnimation(context, R.anim.translate_text_out) }
    private val downInAnimation by lazy { AnimationUtils.loadAnimation(context, R.anim.translate_text_in_2) }
    private val downOutAnimation by lazy { AnimationUtils.loadAnimation(context, R.anim.translate_text_out_2) }
    private val factory: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Built lazily on first use, so it must not be touched before setUp assigns uri; a Uri without
     * a path yields an empty file path.
     */
    private val renderer by lazy { PDFPageRendererV21(File(uri.path ?: String.EMPTY), appContext) }
    /**
     * Supplies the switcher's child views, inflated without attaching because the switcher adds
     * them itself.
     */
    private val textSwitcherFactory by lazy {
        ViewSwitcher.ViewFactory {
            factory.inflate(
                    R.layout.view_page_item,
                    viewTextSwitcher,
                    false
            )
        }
    }

    override fun getLayoutRes() = R.layout.view_pdf_page_fragment

    override fun setUp(state: Bundle?) {
        // A null bundle or missing keys fall back to page 0 and Uri.EMPTY.
        page = state?.getInt("bundle.args.page") ?: 0
        uri = state?.getParcelable("bundle.args.file") ?: Uri.EMPTY
        viewTextSwitcher.setFactory(textSwitcherFactory)
    }

    override fun attach() {
        super.attach()
        disposeBag += BusManager.add(Consumer<Event> {
            when (it) {
                is SelectPdfPageThumbnailEvent -> {
                    // The animation call compares against the old page, so it must run before page
                    // is reassigned below.
                    accept(LoadPDFPageEvent(page = it.page.page, renderer = renderer))
                    changeInOrOutAnimation(it.page.page)
                    page = it.page.page
                    // Stored pages are 0-based, while the label is 1-based.
                    viewTextSwitcher.setText("${page.plus(1)}")
                }
            }
        })

        // A START swipe targets the previous page and an END swipe the next one, so swiping END
        // from page 3 yields 4.
        val pagerObservable = viewPdfPageImage.swipeState()
                .map {
                    when (it) {
                        SwipeState.START -> page.minus(1)
                        SwipeState.END -> page.plus(1)
                    }
                }
                .doOnNext {
                    // The label is clamped to the range 1..count. With 10 pages, swiping END from
                    // page 9 gives 10, which is out of range, so the label is set to "10" without
                    // animation and nothing loads.
                    val newText = when {
                        it < 0 -> "1"
                        it >= renderer.count -> "${renderer.count}"
                        else -> "${it.plus(1)}"
                    }
                    when {
                        it in 0 until renderer.count -> {
                            changeInOrOutAnimation(it)
                            viewTextSwitcher.setText(newText)
                        }
                        else -> viewTextSwitcher.setCurrentText(newText)
                    }
                }
                .filter { renderer.count > it && it >= 0 }
                .doOnNext { page = it }
                .map { LoadPDFPageEvent(page = it, renderer = renderer) }

        disposeBag += pagerObservable.subscribe { accept(it) }

        // The progress view is shown only while the state is an Operation of type 1.
        val progressObservable = viewModel.state()
                .map { it is Operation && it.type == 1 }

        disposeBag += progressObservable.subscribe { viewProgress.bind(it) }

        disposeBag += viewModel.storage().subscribe { render(it) }

        checkIfInitialLoadNeeded()
    }

    /**
     * Releases the renderer's resources before the fragment is torn down.
     */
    override fun onDestroy() {
        renderer.clear()
        super.onDestroy()
    }

    override fun render(model: PDFPageModel) {
        when (model.state) {
            is Idle, is Failure -> {
                // Ignore
            }
            is Operation -> when (model.state.type) {
                1 -> render(model.data)
            }
        }
    }

    private fun render(page: Bitmap) {
        // EMPTY_BITMAP is treated as "nothing rendered": the image keeps its previous content, and
        // zoom is turned off.
        if (page != EMPTY_BITMAP) {
            viewPageText.text = "${renderer.count}"
            viewPdfPageImage.setImageBitmap(page)
            ImageZoomHelper.viewForZoomable(viewPdfPageImage)
        } else {
            ImageZoomHelper.viewForUnzoomable(viewPdfPageImage)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (!initialLoad) {
            accept(LoadPDFPageEvent(page = 0, renderer = renderer))
            viewTextSwitcher.setCurrentText("1")
            initialLoad = true
        }
    }

    /**
     * A lower target slides the number down, and an equal or higher one slides it up; page must
     * still hold the old value here.
     */
    private fun changeInOrOutAnimation(requested: Int) {
        if (requested < page) {
            viewTextSwitcher.inAnimation = downInAnimation
            viewTextSwitcher.outAnimation = downOutAnimation
        } else {
            viewTextSwitcher.inAnimation = upInAnimation
            viewTextSwitcher.outAnimation = upOutAnimation
        }
    }

}
