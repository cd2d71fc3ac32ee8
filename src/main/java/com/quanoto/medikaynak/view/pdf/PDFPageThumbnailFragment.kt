/*
 * Shows a PDF's pages as thumbnails in a vertical list, loading more of them as the user scrolls.
 * setUp reads a file Uri from the bundle it is given and wires the recycler to the injected
 * adapter. attach then sends load events to the view model, each carrying the cursor and a
 * renderer built over that file. Results come back from the view model's storage through render,
 * which moves the cursor forward and appends to the observable data set the adapter shows. The Uri
 * must be set before the renderer is first read, because the lazy renderer takes the path only
 * once.
 */
package com.quanoto.medikaynak.view.pdf

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.pdf.PDFPageRendererV21
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.PDFPageThumbnailEntity
import com.quanoto.medikaynak.model.event.pdf.LoadMorePDFPageThumbnailEvent
import com.quanoto.medikaynak.model.event.pdf.LoadPDFPageThumbnailEvent
import com.quanoto.medikaynak.model.model.PDFPageThumbnailModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.view.adapter.pdf.PdfThumbnailAdapter
import com.quanoto.medikaynak.vm.pdf.PDFPageThumbnailFragmentViewModel
import kotlinx.android.synthetic.main.view_pdf_thumbnails_fragment.view.*
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v7.util.loadMore
import java.io.File
import javax.inject.Inject

class PDFPageThumbnailFragment : AbstractFragment<PDFPageThumbnailModel,
                                     PDFPageThumbnailFragmentViewModel>(),
                                 PDFPageThumbnailFragmentView {

    companion object {
        private val BUNDLE_ARGS_FILE = "bundle.args.file"
        private val RECYCLER_CACHE_SIZE = 10
        @JvmStatic
        fun newInstance(file: File): PDFPageThumbnailFragment {
            val fragment = PDFPageThumbnailFragment()
            val bundle = Bundle()
            // The file is stored as a Uri so it fits in the bundle as a Parcelable; setUp reads it
            // back under the same key.
            bundle.putParcelable(BUNDLE_ARGS_FILE, Uri.fromFile(file))
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutRes(): Int
        = R.layout.view_pdf_thumbnails_fragment

    @Inject
    lateinit var dataSet: ObservableList<PDFPageThumbnailEntity>

    @Inject
    lateinit var pdfThumbnailAdapter: PdfThumbnailAdapter

    @Inject
    lateinit var appContext: Context

    private val verticalDivider by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider,
                                    context?.theme)
    }

    /**
     * Holds the number of thumbnails received so far, and each load event uses it as its start
     * index; for example, after batches of 10 and 10 it is 20.
     */
    private var cursor = 0

    private var uri: Uri = Uri.EMPTY

    /**
     * Built lazily, so the path is read once, on first use, and later changes to uri do not reach
     * it.
     */
    private val renderer by lazy { PDFPageRendererV21(File(uri.path!!), appContext) }

    override fun setUp(state: Bundle?) {
        uri = state?.getParcelable(BUNDLE_ARGS_FILE) ?: Uri.EMPTY
        view!!.viewRecycler.apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = pdfThumbnailAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            verticalDivider?.let { it.addDivider(this, RecyclerView.VERTICAL) }
        }
    }

    override fun attach() {
        super.attach()
        // progress is shown while a cold load (1) or an update (2) is running
        viewModel.state().map { it is Operation && (it.type == 1 || it.type == 2) }
            .subscribe(view!!.viewProgress::bind)
            .let { disposeBag += it }

        // Loading more stops once the cursor reaches the renderer's page count; with 12 pages and
        // the cursor at 12, scrolling sends nothing.
        view!!.viewRecycler.loadMore()
            .filter { cursor < renderer.count }
            .map { LoadMorePDFPageThumbnailEvent(cursor, renderer) }
            .subscribe(::accept).let { disposable ->
                disposeBag += disposable
            }
        viewModel.storage()
            .subscribe { render(it) }
            .let { disposeBag += it }

        checkIfInitialLoadNeeded()
    }

    /**
     * Only operation types 1 and 2 carry pages to append; Idle, Failure and any other type leave
     * the list as it is.
     */
    override fun render(model: PDFPageThumbnailModel) = when (model.state) {
        is Idle, is Failure -> Unit
        is Operation -> when (model.state.type) {
            1 -> render(model.data)
            2 -> render(model.data)
            else -> Unit
        }
    }

    private fun render(data: List<PDFPageThumbnailEntity>) {
        // An empty batch leaves the cursor where it was, so the next event asks for the same start
        // index.
        if (data.isNotEmpty()) {
            cursor += data.size
            dataSet.addAll(data)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // When the list already holds items, no first load is sent, so attaching again does not
        // add the first pages a second time.
        if (dataSet.isEmpty()) {
            accept(LoadPDFPageThumbnailEvent(cursor, renderer))
        }
    }
}
