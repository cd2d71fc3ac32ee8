/*
 * Shows a product's kub kt entries in a swipe-to-refresh list and handles the documents opened
 * from those rows. setUp reads the product from its Bundle, then sets up the recycler and the
 * refresh colours from the product palette. attach connects bus document events, view-model state,
 * refresh gestures and stored models, then starts the first load. render sends type 1 results into
 * the shared dataSet and type 4 results to renderAdd, which saves a magazine record and queues its
 * download. The adapter, the refresh stream and render all share the injected dataSet.
 */
package com.quanoto.medikaynak.view.detail.product

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.db.dao.MagazineDaoProxy
import com.quanoto.medikaynak.common.db.entity.MagazineEntity
import com.quanoto.medikaynak.common.file.DownloadManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.PaletteEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.entity.ProductKubKtEntity
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.DocumentEvent
import com.quanoto.medikaynak.model.event.detail.product.AddProductDocumentEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadProductKubKtEvent
import com.quanoto.medikaynak.model.model.ProductKubKtModel
import com.quanoto.medikaynak.util.C
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.async
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.adapter.detail.product.ProductKubKtAdapter
import com.quanoto.medikaynak.vm.detail.product.ProductKubKtFragmentViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.view_product_kub_kt_fragment.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.v4.util.refreshes
import javax.inject.Inject

/**
 * Represents fragment related to product kub kt view.
 *
 * ProductKubKtFragment class.
 */
class ProductKubKtFragment : AbstractFragment<ProductKubKtModel, ProductKubKtFragmentViewModel>(),
    ProductKubKtFragmentView {

    companion object {

        /**
         * Keeps up to ten off-screen row views cached instead of rebinding them on each scroll.
         */
        private const val RECYCLER_ITEM_SIZE = 10

        private const val BUNDLE_ARGS_PRODUCT = "bundle.args.product"

        /**
         * Stores the product as a parcelable under BUNDLE_ARGS_PRODUCT in the fragment arguments.
         */
        @JvmStatic
        fun newInstance(product: ProductEntity): ProductKubKtFragment = ProductKubKtFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_ARGS_PRODUCT, product)
            arguments = bundle
        }

    }

    @Inject
    lateinit var proxy: MagazineDaoProxy

    @Inject
    lateinit var downloadManager: DownloadManager

    /**
     * The adapter reads this list while the fragment changes it. Refresh clears it and render
     * fills it, so its contents outlive a single load.
     */
    @Inject
    lateinit var dataSet: ObservableList<ProductKubKtEntity>

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * Stays EMPTY until setUp assigns it, and an EMPTY product stops checkIfInitialLoadNeeded from
     * loading.
     */
    private var product: ProductEntity = ProductEntity.EMPTY

    /**
     * Lazy, so the adapter is first built in setUp after product is assigned and gets that
     * product's selectedTextColor. Without a palette it falls back to dark_blue_grey. Throws if
     * there is no context yet.
     */
    private val productKubKtAdapter by lazy {
        val context = context ?: throw IllegalArgumentException("can not have reference to activity at the moment")
        ProductKubKtAdapter(dataSet, proxy, (product.palette ?: PaletteEntity.EMPTY).run {
            if (this == PaletteEntity.EMPTY) ContextCompat.getColor(context, R.color.dark_blue_grey)
            else Color.parseColor(selectedTextColor)
        })
    }

    override fun getLayoutRes(): Int = R.layout.view_product_kub_kt_fragment

    override fun setUp(state: Bundle?) {
        applyThemeOptions(dark = false)
        applyStatusBarTint(dark = true)
        // Falls back to EMPTY when the bundle is null or has no product.
        product = state?.getParcelable(BUNDLE_ARGS_PRODUCT) ?: ProductEntity.EMPTY
        viewRecycler.run {
            setItemViewCacheSize(RECYCLER_ITEM_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = productKubKtAdapter
        }
        val palette = product.palette ?: PaletteEntity.EMPTY
        context?.let {
            // Sets two spinner colours: defaultTextColor then selectedTextColor, or blue_grey then
            // dark_blue_grey when the palette is EMPTY.
            viewSwipeRefreshLayout.setColorSchemeColors(
                palette.run {
                    if (this == PaletteEntity.EMPTY) ContextCompat.getColor(it, R.color.blue_grey)
                    else Color.parseColor(defaultTextColor)
                },
                palette.run {
                    if (this == PaletteEntity.EMPTY) ContextCompat.getColor(it, R.color.dark_blue_grey)
                    else Color.parseColor(selectedTextColor)
                }
            )
        }
    }

    override fun attach() {
        super.attach()
        // Only DocumentEvents with type 1 are acted on; every other bus event is ignored.
        disposeBag += BusManager.add(Consumer<Event> {
            when (it) {
                is DocumentEvent -> {
                    if (it.type == 1) {
                        applyStateOrView(it.documentId, it.title, it.documentUrl)
                    }
                }
            }
        })
        // refresh indicator is shown while fetching (1) or adding a document (4)
        disposeBag += viewModel.state()
            .map { (it as? Operation)?.run { type == 1 || type == 4 } ?: false }
            .subscribe(viewSwipeRefreshLayout::bind)
        // Each pull-to-refresh becomes a load request passed to accept.
        disposeBag += bindLoadProductKubKtEvent()
            .subscribe(::accept)
        disposeBag += viewModel.storage()
            .subscribe(::render)
        // Runs after the subscriptions so the result of the first load reaches render.
        checkIfInitialLoadNeeded()
    }

    override fun bindLoadProductKubKtEvent(): Observable<LoadProductKubKtEvent> {
        // Clears dataSet before emitting, so a reload replaces the rows instead of appending. A
        // product without an id requests id 0.
        return viewSwipeRefreshLayout.refreshes()
            .doOnNext { dataSet.clear() }
            .map { LoadProductKubKtEvent(productId = product.run { id ?: 0L }) }
    }

    override fun render(model: ProductKubKtModel) {
        when (model.state) {
            // Idle and Failure change no rows. The refresh indicator follows the state stream on
            // its own.
            Idle, is Failure -> {
                // ignore operation
            }
            is Operation -> when (model.state.type) {
                1 -> {
                    render(model.data)
                }
                4 -> {
                    renderAdd(model.document)
                }
            }
        }
    }

    /**
     * Non-empty data gets an INFO row, unless hasSideEffect is false (null counts as true), then
     * an EMPTY row, then the items. For example, three items with hasSideEffect null give five
     * rows. Empty data adds nothing, so the list stays cleared.
     */
    private fun render(data: List<ProductKubKtEntity>) {
        if (data.isNotEmpty()) {
            if (product.hasSideEffect != false) {
                dataSet.add(ProductKubKtEntity.INFO)
            }
            dataSet.add(ProductKubKtEntity.EMPTY)
            dataSet.addAll(data)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Loads only when the list is empty, so re-attaching with a filled dataSet does not add
        // the rows twice.
        if (dataSet.isEmpty() && product != ProductEntity.EMPTY) {
            accept(LoadProductKubKtEvent(productId = product.run { id ?: 0L }))
        }
    }

    private fun renderAdd(document: UserDocumentEntity) {
        // An EMPTY document means nothing was added, so no snackbar and no download.
        if (document != UserDocumentEntity.EMPTY) {
            showSnackbar(R.string.str_user_document_added, R.drawable.ic_done_all)
            // Builds an idle record with progress 0 and an unknown content length. Null id, url
            // and title become 0 or an empty string.
            val state = MagazineEntity.Builder()
                .documentId(document.id ?: 0L)
                .documentUrl(document.documentUrl ?: String.EMPTY)
                .contentSize(C.CONTENT_LENGTH_NOT_AVAILABLE)
                .progress(0)
                .title(document.title ?: String.EMPTY)
                .state(C.STATE_IDLE)
                .userId(activeUser.value.id ?: 0L)
                .build()
            // andThen starts the download only after the record is saved. Errors are only printed.
            disposeBag += proxy.create(state)
                .andThen(downloadManager.enqueue(context, state))
                .async()
                .subscribe({ }, { error -> error.printStackTrace() })
        }
    }

    private fun applyStateOrView(documentId: Long, title: String, documentUrl: String) {
        val state = MagazineEntity.Builder()
            .documentId(documentId)
            .documentUrl(documentUrl)
            .contentSize(C.CONTENT_LENGTH_NOT_AVAILABLE)
            .progress(0)
            .title(title)
            .state(C.STATE_IDLE)
            .userId(activeUser.value.id ?: 0L)
            .build()
        // An available document is shown directly. Otherwise an add request is sent, and its
        // result comes back as a type 4 state handled by renderAdd.
        if (downloadManager.checkIfAvailable(state)) {
            downloadManager.showIfAvailable(state, this)
        } else {
            accept(AddProductDocumentEvent(documentId))
        }
    }

}
