/*
 * Shows one explore entry as a slider page. newInstance stores the entity in the arguments bundle,
 * and setUp reads it back from the bundle it receives under the same key. attach forwards taps on
 * the page to BusManager as SelectArticleEvent, subscribes render to the view model's storage, and
 * sends a load event only when a real entity is present. The screen changes only on Operation
 * states of type 1, which draw the image, title and caption.
 */
package com.quanoto.medikaynak.view.explore

import android.os.Bundle

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.model.entity.ExploreEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.model.event.explore.LoadExploreSliderEvent
import com.quanoto.medikaynak.model.model.ExploreSliderModel
import com.quanoto.medikaynak.util.toArticleDetailBundle
import com.quanoto.medikaynak.vm.explore.ExploreSliderFragmentViewModel

import io.reactivex.Observable

import kotlinx.android.synthetic.main.view_explore_slider_content_item.*

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ExploreSliderFragment : AbstractFragment<ExploreSliderModel, ExploreSliderFragmentViewModel>(),
    ExploreSliderFragmentView {

    private val glide: GlideRequests by lazy { GlideApp.with(this) }

    /**
     * Stays EMPTY when setUp finds no entity, which checkIfInitialLoadNeeded treats as nothing to
     * load.
     */
    private var content: ExploreEntity = ExploreEntity.EMPTY

    override fun getLayoutRes(): Int
        = R.layout.view_explore_slider_content_item

    override fun setUp(state: Bundle?) {
        content = state?.getParcelable(BUNDLE_ARGS_CONTENT) ?: ExploreEntity.EMPTY
    }

    override fun attach() {
        super.attach()
        // The entity is captured here, when attach runs, so setUp must already have filled
        // content.
        disposeBag += bindSelectArticleEvent(content).subscribe { BusManager.send(it) }
        // This subscription is in place before checkIfInitialLoadNeeded sends its event.
        disposeBag += viewModel.storage().subscribe { render(it) }
        checkIfInitialLoadNeeded()
    }

    override fun bindSelectArticleEvent(explore: ExploreEntity): Observable<SelectArticleEvent> {
        // Every click maps the captured explore argument, not the field, to a fresh detail bundle.
        return viewSliderContent.clicks().map { SelectArticleEvent(explore.toArticleDetailBundle()) }
    }

    override fun render(model: ExploreSliderModel) {
        // Idle, Failure and any Operation type other than 1 leave the screen as it is.
        when(model.state) {
            is Idle -> Unit
            is Operation -> when(model.state.type) {
                1 -> render(model.data)
            }
            is Failure -> Unit
        }
    }

    private fun render(explore: ExploreEntity) {
        // Clearing first drops any earlier request on the same ImageView before the new URL is
        // loaded.
        glide.clear(viewContentImage)
        glide.load(explore.imageUrl)
            .applyCrop()
            .into(viewContentImage)
        viewContentTitle.text = explore.title
        viewContentCaption.text = explore.caption
    }

    private fun checkIfInitialLoadNeeded() {
        // A fragment built without an entity never asks the view model to load.
        if(content != ExploreEntity.EMPTY) accept(LoadExploreSliderEvent(content))
    }

    companion object {

        /**
         * Shared key used by both newInstance for writing and setUp for reading.
         */
        private const val BUNDLE_ARGS_CONTENT = "bundle.args.explore"

        @JvmStatic
        fun newInstance(explore: ExploreEntity): ExploreSliderFragment {
            val fragment = ExploreSliderFragment()

            Bundle().apply {
                putParcelable(BUNDLE_ARGS_CONTENT, explore)

                fragment.arguments = this
            }
            return fragment
        }

    }

}
