/*
 * Shows a product's documents in a swipe-to-refresh list and turns document taps into downloads.
 * The product comes from a bundle in setUp. attach then wires everything up: bus document events
 * either open an available file or request an add, view-model states drive the refresh spinner,
 * and refresh gestures become load events. Stored models are passed to render, and a first load is
 * requested when nothing is shown yet. An added document is saved as a magazine record, and its
 * download is queued after that.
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
import com.quanoto.medikaynak.model.entity.ProductDocumentEntity
import com.quanoto.medikaynak.model.entity.ProductEntity
import com.quanoto.medikaynak.model.entity.UserDocumentEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.DocumentEvent
import com.quanoto.medikaynak.model.event.detail.product.AddProductDocumentEvent
import com.quanoto.medikaynak.model.event.detail.product.LoadProductDocumentEvent
import com.quanoto.medikaynak.model.model.ProductDocumentModel
import com.quanoto.medikaynak.util.C
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.applyThemeOptions
import com.quanoto.medikaynak.util.async
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.view.adapter.detail.product.ProductDocumentAdapter
import com.quanoto.medikaynak.vm.detail.product.ProductDocumentFragmentViewModel
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_product_document_fragment.*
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

/** Product document fragment */
class ProductDocumentFragment :
  AbstractFragment<ProductDocumentModel, ProductDocumentFragmentViewModel>(),
  ProductDocumentFragmentView {

  /**
   * Injected list that render appends to; each refresh clears it, and checkIfInitialLoadNeeded
   * reads its emptiness.
   */
  @Inject lateinit var dataSet: ObservableList<ProductDocumentEntity>

  @Inject lateinit var activeUser: Variable<UserEntity>

  @Inject lateinit var proxy: MagazineDaoProxy

  @Inject lateinit var downloadManager: DownloadManager

  @Inject lateinit var productDocumentAdapter: ProductDocumentAdapter

  /**
   * Stays EMPTY if setUp finds no product in the bundle, which stops any initial load.
   */
  private var product: ProductEntity = ProductEntity.EMPTY

  override fun getLayoutRes() = R.layout.view_product_document_fragment

  override fun setUp(state: Bundle?) {
    applyThemeOptions(false)
    applyStatusBarTint(true)
    // A missing bundle or a missing key both leave product as EMPTY.
    product = state?.getParcelable(BUNDLE_ARGS_PRODUCT) ?: ProductEntity.EMPTY
    viewRecycler.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
    viewRecycler.layoutManager =
        SafeLinearLayoutManager(viewRecycler.context, RecyclerView.VERTICAL, false)
    viewRecycler.adapter = productDocumentAdapter
    // A product palette sets the two spinner colors from its text color strings; without a palette
    // the blue-grey resource colors are used, and Color.parseColor throws on a string it cannot
    // parse.
    val palette = product.palette ?: PaletteEntity.EMPTY
    context?.let { context ->
      viewSwipeRefreshLayout.setColorSchemeColors(
          if (palette != PaletteEntity.EMPTY) {
            Color.parseColor(palette.defaultTextColor)
          } else {
            ContextCompat.getColor(context, R.color.blue_grey)
          },
          if (palette != PaletteEntity.EMPTY) {
            Color.parseColor(palette.selectedTextColor)
          } else {
            ContextCompat.getColor(context, R.color.dark_blue_grey)
          })
    }
  }

  override fun attach() {
    super.attach()
    // Only DocumentEvent values whose type is 2 are handled; every other bus event is ignored.
    disposeBag += BusManager.add {
      when (it) {
        is DocumentEvent ->
            when (it.type) {
              2 -> applyStateOrView(it.documentId, it.title, it.documentUrl)
              else -> Unit
            }
        else -> Unit
      }
    }
    // The spinner shows only while the state is an Operation of type 1 or 4, the same two types
    // that render acts on.
    disposeBag += viewModel.state().map { state ->
      state is Operation && (state.type == 1 || state.type == 4)
    }.subscribe(viewSwipeRefreshLayout::bind)
    disposeBag += bindLoadProductDocumentEvent().subscribe { accept(it) }
    disposeBag += viewModel.storage().subscribe { render(it) }
    // This runs after the storage subscription is set up, so the first load is requested once
    // rendering is already listening.
    checkIfInitialLoadNeeded()
  }

  /**
   * Clearing before the event is emitted means the next type 1 render refills the list instead of
   * adding duplicates to it. A null product id is sent as 0.
   */
  override fun bindLoadProductDocumentEvent(): Observable<LoadProductDocumentEvent> =
      viewSwipeRefreshLayout
          .refreshes()
          .doOnNext { dataSet.clear() }
          .map { LoadProductDocumentEvent(product.id ?: 0L) }

  /**
   * Operation type 1 renders the document list and type 4 renders an added document; other
   * operation types, Idle and Failure change nothing.
   */
  override fun render(model: ProductDocumentModel) {
    when (val state = model.state) {
      is Operation -> {
        when (state.type) {
          1 -> render(model.data)
          4 -> renderAdd(model.document)
        }
      }
      is Idle -> Unit
      is Failure -> Unit
    }
  }

  /**
   * Only appends: an empty result leaves the list as it was, which is empty right after a refresh.
   */
  private fun render(data: List<ProductDocumentEntity>) {
    if (data.isNotEmpty()) {
      dataSet.addAll(data)
    }
  }

  /** Checks if initial data is needed */
  private fun checkIfInitialLoadNeeded() {
    // For example, on a second attach with items already shown, no new load is requested.
    val shouldLoadData = dataSet.isEmpty() && product != ProductEntity.EMPTY
    if (shouldLoadData) {
      accept(LoadProductDocumentEvent(product.id ?: 0L))
    }
  }

  private fun renderAdd(document: UserDocumentEntity) {
    // An EMPTY document means nothing was added, so no snackbar is shown and no record is created.
    if (document != UserDocumentEntity.EMPTY) {
      this@ProductDocumentFragment.showSnackbar(
          R.string.str_user_document_added, R.drawable.ic_done_all)
      // Null id, URL and title fall back to 0 and the empty string; the record starts idle, with
      // progress 0 and its length not yet known.
      val entity =
          MagazineEntity.Builder()
              .documentId(document.id ?: 0L)
              .documentUrl(document.documentUrl ?: String.EMPTY)
              .contentSize(C.CONTENT_LENGTH_NOT_AVAILABLE)
              .progress(0L)
              .title(document.title ?: String.EMPTY)
              .state(C.STATE_IDLE)
              .userId(activeUser.value.id ?: 0L)
              .build()
      // andThen subscribes to enqueue only after create completes, so a failed insert queues no
      // download.
      val operation =
          proxy
              .create(entity)
              .andThen(downloadManager.enqueue(context, entity))
              .async()
      // Success is ignored and errors are only printed.
      disposeBag += operation.subscribe({ }, { error -> error.printStackTrace() })
    }
  }

  /**
   * Checks for a finished file first: if one exists it is shown, and otherwise an add request goes
   * out whose type 4 result comes back through renderAdd.
   */
  private fun applyStateOrView(documentId: Long, title: String?, documentUrl: String?) {
    // Built only so the download manager can be queried with it; this record is not saved here.
    val document =
        MagazineEntity.Builder()
            .documentId(documentId)
            .documentUrl(documentUrl)
            .contentSize(C.CONTENT_LENGTH_NOT_AVAILABLE)
            .progress(0L)
            .title(title)
            .state(C.STATE_IDLE)
            .userId(activeUser.value.id ?: 0L)
            .build()
    if (downloadManager.checkIfAvailable(document)) {
      downloadManager.showIfAvailable(document, this)
    } else {
      accept(AddProductDocumentEvent(documentId))
    }
  }

  companion object {
    private const val RECYCLER_CACHE_SIZE = 10

    private const val BUNDLE_ARGS_PRODUCT = "bundle.args.product"

    @JvmStatic
    fun newInstance(product: ProductEntity) =
        ProductDocumentFragment().apply {
          // Stores the product under the same key that setUp reads.
          arguments = Bundle().apply { putParcelable(BUNDLE_ARGS_PRODUCT, product) }
        }
  }
}
