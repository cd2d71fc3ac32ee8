/*
 * Shows one treatment's details in three tabs and opens other detail screens when their events
 * arrive on the bus. The id and title come from the start bundle, or from a deep link in the
 * intent data that is resolved through the view model. Tab clicks and the first load send
 * LoadTreatmentDetailEvent with a tab id. The view model answers through storage(), and
 * render(model) then places that tab's fragment. selectedTab, uri and treatmentId are shared by
 * these steps, so the first load runs only after the storage subscription in attach().
 */
package com.quanoto.medikaynak.view.detail.treatment

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.model.entity.CategoryEntity
import com.quanoto.medikaynak.model.entity.TreatmentEntity
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.model.event.detail.illness.SelectIllnessDetailEvent
import com.quanoto.medikaynak.model.event.detail.treatment.LoadTreatmentDetailEvent
import com.quanoto.medikaynak.model.event.detail.treatment.SelectIllnessEvent
import com.quanoto.medikaynak.model.model.TreatmentDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.put
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.toTreatmentDetailBundle
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailActivity
import com.quanoto.medikaynak.view.detail.illness.IllnessDetailInfoActivity
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivity
import com.quanoto.medikaynak.vm.detail.treatment.TreatmentDetailActivityViewModel

import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_treatment_detail_activity.*

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.design.util.selects
import org.fs.rx.extensions.v7.util.navigationClicks

class TreatmentDetailActivity : AbsPodcastPlayerHostActivity<TreatmentDetailModel,
        TreatmentDetailActivityViewModel>(), TreatmentDetailActivityView {

    companion object {
        const val BUNDLE_ARGS_ID = "bundle.args.id"
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"
    }

    @Inject
    lateinit var uriResolver: UriResolver

    @Inject
    lateinit var dataSender: DataSender

    /**
     * Maps tab position to menu id, for example position 1 to ic_action_illness. Both tab
     * selection and the first load use it to turn a position into the id sent to the view model.
     */
    private val tabs: SparseIntArray by lazy {
        val tabs = SparseIntArray()
        tabs.put(0, R.id.ic_action_desctiption)
        tabs.put(1, R.id.ic_action_illness)
        tabs.put(2, R.id.ic_action_article)
        tabs
    }

    /**
     * Keyed by the same ids as tabs. Each factory ignores its CategoryEntity argument and reads
     * treatmentId only when called, so a fragment made after a deep link gets the resolved id.
     */
    private val fragments: SparseArray<(category: CategoryEntity) -> Fragment> by lazy {
        val fragments = SparseArray<(category: CategoryEntity) -> Fragment>()
        fragments.put(R.id.ic_action_desctiption,
                { TreatmentDescriptionFragment.newInstance(treatmentId) })
        fragments.put(R.id.ic_action_illness,
                { TreatmentIllnessFragment.newInstance(treatmentId) })
        fragments.put(R.id.ic_action_article,
                { TreatmentArticleFragment.newInstance(treatmentId) })
        fragments
    }

    override fun getLayoutRes(): Int
        = R.layout.view_treatment_detail_activity

    /**
     * -1 means no fragment has been placed yet. checkIfInitialLoadNeeded reads this to decide
     * whether a load is still needed.
     */
    private var selectedTab = -1

    /**
     * Holds a deep link until it is resolved once, then goes back to Uri.EMPTY.
     */
    private var uri: Uri = Uri.EMPTY
    private var treatmentId: Long = 0
    private var treatmentTitle = String.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
        // With no intent data the value stays Uri.EMPTY, so no deep link is resolved.
        uri = intent.data ?: Uri.EMPTY
    }

    override fun setUp(state: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Fills treatmentId and treatmentTitle before any fragment factory or title update reads
        // them.
        readFromBundle(state)
        loadTitle()
    }

    override fun attach() {
        super.attach()
        disposeBag += BusManager.add(Consumer {
            when (it) {
                is SelectArticleEvent  -> resolveActivity(ArticleDetailActivity::class.java,
                        it.bundle)
                is SelectVideoEvent  -> resolveActivity(VideoDetailActivity::class.java,
                        it.bundle)
                is SelectIllnessDetailEvent -> {
                    // Both illness events get the current treatmentTitle added to their bundle
                    // before the target screen starts.
                    val bundle = it.bundle
                    bundle.putString(BUNDLE_ARGS_TITLE, treatmentTitle)
                    resolveActivity(IllnessDetailInfoActivity::class.java, bundle)
                }
                is SelectIllnessEvent -> {
                    val bundle = it.bundle
                    bundle.putString(BUNDLE_ARGS_TITLE, treatmentTitle)
                    resolveActivity(IllnessDetailActivity::class.java, bundle)
                }
            }
        })
        disposeBag += viewToolbar.navigationClicks().subscribe {
            finish()
        }
        // A tab selection becomes a load request, for example position 2 becomes
        // ic_action_article.
        disposeBag += viewTabLayout.selects().map {
            LoadTreatmentDetailEvent(tabs[it.position])
        }.subscribe(::accept)
        // Subscribed before checkIfInitialLoadNeeded, so the reply to the first event gets
        // rendered.
        disposeBag += viewModel.storage().subscribe(::render)
        checkIfInitialLoadNeeded()
    }

    override fun render(model: TreatmentDetailModel) = when (model.state) {
        is Idle    -> {
        }
        is Failure -> {
        }
        is Operation -> {
            val type = model.state.type
            when (type) {
                // Type 1 carries the tab id in data. Type 12 carries the treatment resolved from a
                // deep link.
                1  -> {
                    val data = model.data
                    render(data.toInt())
                }
                12  -> {
                    val entity = model.treatment
                    renderLink(entity)
                }
                else -> {
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    /**
     * Goes through finish() so the exit animation also plays on back.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun render(tabId: Int) {
        // Reselecting the tab already shown does not replace its fragment.
        if (selectedTab != tabId) {
            selectedTab = tabId
            // The factory is called with CategoryEntity.EMPTY, which it ignores.
            supportFragmentManager.put(R.id.viewTreatmentContentFrameLayout,
                    fragments[tabId](CategoryEntity.EMPTY))
        }
    }

    // A pending deep link is resolved first; otherwise the selected tab is loaded on first attach.
    private fun checkIfInitialLoadNeeded() {
        // Computed before the deep-link branch, since that branch clears uri.
        val loadLocalData = selectedTab == -1

        if (uri != Uri.EMPTY) {
            val request = uriResolver.resolveUri(uri)

            // Only a non-empty request of type "treatments" is loaded. Other links are dropped.
            if (request != ResolveRequest.EMPTY &&
                    request.type == "treatments") {
                accept(LoadResolveLinkEvent(request))
            }

            // Cleared in every case, so a later attach() does not resolve the same link again.
            uri = Uri.EMPTY
        } else if (loadLocalData) {
            val id = tabs[viewTabLayout.selectedTabPosition]
            accept(LoadTreatmentDetailEvent(id))
        }
    }

    private fun renderLink(data: TreatmentEntity) {
        // An EMPTY entity is ignored and leaves the screen as it was.
        if (data != TreatmentEntity.EMPTY) {
            val bundle = data.toTreatmentDetailBundle()
            readFromBundle(bundle)
            loadTitle()
            // uri is now empty, so this call loads the selected tab's content if no fragment has
            // been placed yet.
            checkIfInitialLoadNeeded()
        }
    }

    private fun readFromBundle(state: Bundle?) {
        // A missing id gives 0, which blocks the analytics event below.
        treatmentId = state?.getLong(BUNDLE_ARGS_ID) ?: 0L
        treatmentTitle = state?.getString(BUNDLE_ARGS_TITLE) ?: String.EMPTY
        if (treatmentId != 0L){
            dataSender.send(MedikaynakAnalyticEvent.treatmentDetailEvent(treatmentId.toString()))
        }
    }

    private fun loadTitle() {
        viewTextTitle.text = treatmentTitle
    }
}
