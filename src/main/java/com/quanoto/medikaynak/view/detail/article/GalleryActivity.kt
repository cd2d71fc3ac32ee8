/*
 * Shows a full-screen image gallery, paging through image entities with a view pager and circle
 * indicator while the system bars are hidden. The images and starting position are read from the
 * bundle in setUp. attach subscribes to the view model's storage and, if the injected list is
 * still empty, sends a LoadGalleryEvent carrying them. When the view model emits operation type 1,
 * render appends its images to the observable list that backs the pager adapter and jumps to the
 * given page. Entry and exit transitions are paired in onCreate and finish.
 */
package com.quanoto.medikaynak.view.detail.article

import android.os.Bundle
import android.view.MotionEvent

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.scale.ImageZoomHelper
import com.quanoto.medikaynak.common.ui.SystemBarManager
import com.quanoto.medikaynak.model.entity.ImageEntity
import com.quanoto.medikaynak.model.event.detail.article.LoadGalleryEvent
import com.quanoto.medikaynak.model.model.GalleryModel
import com.quanoto.medikaynak.view.adapter.detail.article.GalleryFragmentPagerAdapter
import com.quanoto.medikaynak.vm.detail.article.GalleryActivityViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_gallery_activity.*

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class GalleryActivity : AbstractActivity<GalleryModel, GalleryActivityViewModel>(),
        GalleryActivityView {

    companion object {
        const val BUNDLE_ARGS_DATA_SET = "bundle.args.data.set"
        const val BUNDLE_ARGS_POSITION = "bundle.args.position"
    }

    @Inject
    lateinit var dataSet: ObservableList<ImageEntity>

    @Inject
    lateinit var imageZoomHelper: ImageZoomHelper

    private var position: Int = 0

    private val galleryFragmentPagerAdapter: GalleryFragmentPagerAdapter by lazy {
        GalleryFragmentPagerAdapter(dataSet, supportFragmentManager)
    }

    private var data: List<ImageEntity> = emptyList()

    private val systemBarManager: SystemBarManager by lazy {
        SystemBarManager.instance(window)
    }

    override fun onCreate(state: Bundle?) {
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.scale_out)
        super.onCreate(state)
        systemBarManager.hide()
        imageZoomHelper.init(this)
    }

    override fun setUp(state: Bundle?) {
        // A null bundle gives position 0 and an empty list; the load event then carries no images,
        // and render ignores the empty result.
        this.position = state?.getInt(BUNDLE_ARGS_POSITION) ?: 0
        this.data = state?.getParcelableArrayList(BUNDLE_ARGS_DATA_SET) ?: emptyList()
        viewPager.adapter = galleryFragmentPagerAdapter
        viewCirclePageIndicator.setViewPager(viewPager)
        // The indicator's observer is attached so its dots follow changes in the adapter's page
        // count.
        galleryFragmentPagerAdapter.registerDataSetObserver(viewCirclePageIndicator.dataSetObserver)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_bottom_out)
    }

    override fun attach() {
        // The adapter is registered before super.attach and unregistered in detach, so each attach
        // is matched by one detach.
        galleryFragmentPagerAdapter.register()
        super.attach()
        disposeBag += viewExitImageButton.clicks().subscribe { finish() }
        disposeBag += viewModel.storage().subscribe(this::render)
        // This runs after the storage subscription so the load result reaches render. It is
        // skipped when dataSet already holds images, which keeps them from being appended twice.
        checkIfInitialLoadNeeded()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The zoom helper gets first claim on every touch; normal dispatch runs only when the
        // helper returns false.
        return imageZoomHelper.dispatchTouchEvent(event) || super.dispatchTouchEvent(event)
    }

    /**
     * Back is routed through finish so the exit transition is also applied on back.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun detach() {
        galleryFragmentPagerAdapter.unregister()
        super.detach()
    }

    override fun getLayoutRes() = R.layout.view_gallery_activity

    override fun render(model: GalleryModel) {
        when (model.state) {
            is Idle -> Unit
            is Operation -> when (model.state.type) {
                // Only operation type 1 updates the gallery; other operation types, Idle and
                // Failure change nothing.
                1 -> render(model.data, model.position)
            }
            is Failure -> Unit
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (dataSet.isEmpty()) {
            LoadGalleryEvent(data, position).run(this::accept)
        }
    }

    private fun render(data: List<ImageEntity>, position: Int) {
        if (data.isNotEmpty()) {
            // The images are appended to the list the pager adapter reads before the page is
            // selected, so the target page exists. For example, five images with position 2 open
            // on the third image.
            dataSet.addAll(data)
            viewPager.setCurrentItem(position)
        }
    }

}
