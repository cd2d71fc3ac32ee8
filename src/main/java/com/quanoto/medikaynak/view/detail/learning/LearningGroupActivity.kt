/*
 * Shows a learning's groups in a vertical list under its title and cover image, and opens the
 * detail screen when a group is selected on the bus. setUp reads the id, title and image URL from
 * a bundle, and attach wires the bus, toolbar and view-model streams before asking for data. A
 * launch URI is resolved first; the resolved learning refills those fields and then triggers the
 * group load. Both paths end in render filling dataSet.
 */
package com.quanoto.medikaynak.view.detail.learning

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager

import androidx.recyclerview.widget.OrientationHelper

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.model.entity.LearningEntity
import com.quanoto.medikaynak.model.entity.LearningGroupEntity
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.SelectLearningGroupEvent
import com.quanoto.medikaynak.model.event.detail.learning.LoadLearningGroupEvent
import com.quanoto.medikaynak.model.model.LearningGroupModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.toLearningGroupBundle
import com.quanoto.medikaynak.view.adapter.detail.learning.LearningGroupAdapter
import com.quanoto.medikaynak.vm.detail.learning.LearningGroupActivityViewModel

import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_learning_group_activity.*

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.v7.util.navigationClicks

class LearningGroupActivity : AbsPodcastPlayerHostActivity<LearningGroupModel,
        LearningGroupActivityViewModel>(), LearningGroupActivityView {

    /**
     * Flat row list built by render: entries without groups first, then each section as a
     * title-only row followed by its children.
     */
    @Inject
    lateinit var dataSet: ObservableList<LearningGroupEntity>
    @Inject
    lateinit var learningGroupAdapter: LearningGroupAdapter
    @Inject
    lateinit var uriResolver: UriResolver

    private val glide: GlideRequests by lazy { GlideApp.with(this) }
    private var learningId: Long = 0
    /**
     * Launch URI from the intent. It is reset to Uri.EMPTY once handled, so later checks load
     * groups instead of resolving again.
     */
    private var uri: Uri = Uri.EMPTY
    private var learningTitle: String = String.EMPTY
    private var learningImageUrl: String = String.EMPTY

    override fun getLayoutRes(): Int = R.layout.view_learning_group_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate. The URI is copied afterwards and stays
        // Uri.EMPTY when the intent has no data.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
        intent.data?.let { uri = it }
    }

    override public fun setUp(state: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        readFromBundle(state)

        val layoutManager = SafeLinearLayoutManager(viewRecycler.context, OrientationHelper.VERTICAL, false)
        viewRecycler.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
        viewRecycler.layoutManager = layoutManager
        viewRecycler.adapter = learningGroupAdapter

        loadImageAndTitle()

        viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
        // Pulling to refresh is off, so the spinner only follows the view-model state bound in
        // attach.
        viewSwipeRefreshLayout.isEnabled = false
    }

    override fun attach() {
        super.attach()

        // On a selection, the event's own bundle gets this learning's id, title and image URL
        // before the detail screen opens.
        disposeBag += BusManager.add(Consumer {
            when (it) {
                is SelectLearningGroupEvent -> {
                    val bundle = it.bundle.apply {
                        putLong("bundle.args.id", learningId)
                        putString("bundle.args.title", learningTitle)
                        putString("bundle.args.image.url", learningImageUrl)
                    }
                    resolveActivity(LearningGroupDetailActivity::class.java, bundle)
                }
            }
        })

        disposeBag += viewToolbar.navigationClicks().subscribe { finish() }
        // refreshing while groups load (1) or a link resolves (12)
        disposeBag += viewModel.state().map { it is Operation && (it.type == 1 || it.type == 12) }
                .subscribe(viewSwipeRefreshLayout::bind)
        disposeBag += viewModel.storage().subscribe { render(it) }
        // Runs after the subscriptions above and starts either link resolution or the group load.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: LearningGroupModel) {
        // Idle and Failure draw nothing. Type 1 fills the list and type 12 applies a resolved
        // link.
        when (model.state) {
            is Idle, is Failure -> Unit
            is Operation -> when (model.state.type) {
                1 -> render(model.data)
                12 -> renderLink(model.learning)
            }
        }
    }

    /**
     * Routed through finish so the exit animation also plays on back.
     */
    override fun onBackPressed() = finish()

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    /**
     * For example, [A, B(groups=[x, y]), C(groups=[])] appends A, then a row titled B, then x and
     * y with groupIndex 1 and 2. C adds nothing, not even its title.
     */
    private fun render(data: List<LearningGroupEntity>) {
        if (data.isNotEmpty()) {
            val articles: List<LearningGroupEntity> = data.filter { it.groups == null }
            if (articles.isNotEmpty()) {
                dataSet.addAll(articles)
            }

            val span: List<LearningGroupEntity> = data.filter { it.groups != null }
            if (span.isNotNullOrEmpty()) {
                span.forEach {
                    val titled = LearningGroupEntity(title = it.title)
                    val group = it.groups.orEmpty()
                    if (group.isNotEmpty()) {
                        dataSet.add(titled)
                        // children are numbered from 1 under their section title
                        val subGroup = group.mapIndexed { position: Int, any: LearningGroupEntity ->
                            any.copy(groupIndex = position + 1)
                        }
                        dataSet.addAll(subGroup)
                    }
                }
            }
        }
    }

    /**
     * With a launch URI, only a resolved request of type learnings is sent, and the URI is cleared
     * either way. Without one, groups for learningId are requested only while dataSet is empty.
     */
    private fun checkIfInitialLoadNeeded() {
        if (uri != Uri.EMPTY) {
            val request = uriResolver.resolveUri(uri)
            if (request != ResolveRequest.EMPTY) {
                if (request.type == "learnings") {
                    accept(LoadResolveLinkEvent(request))
                }
            }
            uri = Uri.EMPTY
        } else {
            if (dataSet.isEmpty()) {
                accept(LoadLearningGroupEvent(learningId))
            }
        }
    }

    private fun renderLink(data: LearningEntity) {
        // An empty result is ignored. Otherwise the learning replaces the header fields and, since
        // the URI is now cleared, the next check requests its groups.
        if (data != LearningEntity.EMPTY) {
            readFromBundle(data.toLearningGroupBundle())
            loadImageAndTitle()
            checkIfInitialLoadNeeded()
        }
    }

    private fun readFromBundle(state: Bundle?) {
        // A null bundle gives id 0 and an empty title and image URL.
        learningId = state?.getLong(BUNDLE_ARGS_ID) ?: 0
        learningTitle = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        learningImageUrl = state?.getString(BUNDLE_ARGS_IMAGE_URL) ?: String.EMPTY
    }

    private fun loadImageAndTitle() {
        viewTitleText.text = learningTitle
        // Clearing first drops any earlier request on the view, since this runs again after a link
        // resolves.
        glide.clear(viewTitleImage)
        glide.load(learningImageUrl)
                .applyCenterInside()
                .into(viewTitleImage)
    }

    companion object {
        /**
         * Number of off-screen item views the RecyclerView keeps before recycling them.
         */
        private const val RECYCLER_CACHE_SIZE = 10
        const val BUNDLE_ARGS_ID = "bundle.args.learningId"
        const val BUNDLE_ARGS_TITLE = "bundle.args.learningTitle"
        const val BUNDLE_ARGS_IMAGE_URL = "bundle.args.image.url"
    }
}
