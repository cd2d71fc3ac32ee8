/*
 * Displays a single gallery image and makes it zoomable. The image travels as a parcelable in the
 * fragment's argument bundle, set by newInstance and read back in setUp, with ImageEntity.EMPTY
 * standing for no image. On attach the fragment subscribes render to the view model's storage and
 * only then sends LoadGalleryItemEvent, so a subscriber is already in place when the result is
 * emitted. When a model arrives whose state is an Operation of type 1, its image is loaded with
 * Glide into the AspectImageView and handed to ImageZoomHelper. Idle and Failure states change
 * nothing on screen.
 */
package com.quanoto.medikaynak.view.detail.article

import android.content.Context
import android.os.Bundle
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.scale.ImageZoomHelper
import com.quanoto.medikaynak.model.entity.ImageEntity
import com.quanoto.medikaynak.model.event.detail.article.LoadGalleryItemEvent
import com.quanoto.medikaynak.model.model.GalleryItemModel
import com.quanoto.medikaynak.vm.detail.article.GalleryFragmentViewModel
import com.quanoto.medikaynak.widget.AspectImageView
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.plusAssign
import javax.inject.Inject

class GalleryFragment : AbstractFragment<GalleryItemModel, GalleryFragmentViewModel>(), GalleryFragmentView {

    companion object {
        private const val BUNDLE_ARGS_IMAGE = "bundle.args.image"

        @JvmStatic
        fun newInstance(image: ImageEntity): GalleryFragment {
            return GalleryFragment().apply {
                arguments = Bundle().apply { putParcelable(BUNDLE_ARGS_IMAGE, image) }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_gallery_fragment

    @Inject lateinit var appContext: Context

    private val glide: GlideRequests by lazy { GlideApp.with(appContext) }

    /**
     * Stays EMPTY when no image was passed, and both the initial load and rendering check for that
     * before doing any work.
     */
    private var image: ImageEntity = ImageEntity.EMPTY

    override fun setUp(state: Bundle?) {
        // A null bundle and a missing key both fall back to EMPTY.
        image = state?.getParcelable(BUNDLE_ARGS_IMAGE) ?: ImageEntity.EMPTY
    }

    override fun attach() {
        super.attach()
        disposeBag += viewModel.storage().subscribe(::render)

        checkIfInitialLoadNeeded()
    }

    override fun render(model: GalleryItemModel) {
        when (val state = model.state) {
            is Idle -> {
            }
            is Failure -> {
            }
            is Operation -> {
                // operation type 1 delivers the gallery image
                when (state.type) {
                    1 -> render(model.data)
                }
            }
        }
    }

    private fun render(entity: ImageEntity) {
        if (entity != ImageEntity.EMPTY) {
            // Cancels any earlier Glide request on this view so a slower previous load cannot
            // overwrite the new image.
            glide.clear(view!!.findViewById<AspectImageView>(R.id.viewGalleryImage))
            glide.load(entity.imageUrl)
                .applyCrop()
                .into(view!!.findViewById<AspectImageView>(R.id.viewGalleryImage))

            ImageZoomHelper.viewForZoomable(view!!.findViewById<AspectImageView>(R.id.viewGalleryImage))
        }
    }

    private fun checkIfInitialLoadNeeded() {
        if (image != ImageEntity.EMPTY) {
            accept(LoadGalleryItemEvent(image))
        }
    }
}
