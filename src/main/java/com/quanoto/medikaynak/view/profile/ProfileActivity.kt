/*
 * Shows the active user's profile screen: a list of profile entries from the view model, a header
 * with name, photo, job, education and tags, and a collapsing app bar whose overlay darkens as it
 * collapses. setUp configures the window, list and refresh layout once. attach then wires bus
 * events, clicks, app bar offsets, active user changes and view model state and storage into the
 * render methods, and asks for a load when the shared data set is empty. Choosing a photo goes to
 * MediaActivity for a result, and onActivityResult passes the picked file on to
 * MediaSelectionActivity. A delayed runnable collapses the app bar three seconds after the first
 * attach, and detach cancels it.
 */
package com.quanoto.medikaynak.view.profile

import android.animation.TypeEvaluator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.model.entity.MediaEntity
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.entity.TagEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.model.event.SelectVideoEvent
import com.quanoto.medikaynak.model.event.profile.AddNewImageEvent
import com.quanoto.medikaynak.model.event.profile.LoadProfileEvent
import com.quanoto.medikaynak.model.event.profile.ShowEditInfoEvent
import com.quanoto.medikaynak.model.event.profile.ShowEditTagEvent
import com.quanoto.medikaynak.model.event.profile.ShowSettingsEvent
import com.quanoto.medikaynak.model.event.profile.ShowUserArticleEvent
import com.quanoto.medikaynak.model.event.profile.ShowUserDocumentEvent
import com.quanoto.medikaynak.model.event.profile.ShowUserEventEvent
import com.quanoto.medikaynak.model.event.profile.ShowUserVideoEvent
import com.quanoto.medikaynak.model.model.ProfileModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindBackgroundColor
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.view.adapter.profile.ProfileAdapter
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivity
import com.quanoto.medikaynak.view.detail.video.VideoDetailActivity
import com.quanoto.medikaynak.view.setting.ChangeContentPreferenceActivity
import com.quanoto.medikaynak.view.setting.SettingActivity
import com.quanoto.medikaynak.view.sign.`in`.UpdatePersonalInfoActivity
import com.quanoto.medikaynak.view.user.UserArticleActivity
import com.quanoto.medikaynak.view.user.UserDocumentActivity
import com.quanoto.medikaynak.view.user.UserEventActivity
import com.quanoto.medikaynak.view.user.UserVideoActivity
import com.quanoto.medikaynak.vm.profile.ProfileActivityViewModel

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_profile_activity.*

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ThreadManager
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.EMPTY
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks

class ProfileActivity : AbsPodcastPlayerHostActivity<ProfileModel, ProfileActivityViewModel>(), ProfileActivityView {

    companion object {

        /**
         * Keeps up to 10 off-screen item views bound, so scrolling back to them does not rebind
         * them.
         */
        private const val RECYCLER_CACHE_SIZE = 10

        /**
         * Request code that onActivityResult checks to tell the image picker's result apart from
         * other results.
         */
        private const val REQUEST_IMAGE_PICK = 152

    }

    @Inject
    lateinit var profileAdapter: ProfileAdapter

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    /**
     * Entries are appended by render and replaced in place by renderTags. checkIfInitialLoadNeeded
     * uses its emptiness to decide whether to request a load.
     */
    @Inject
    lateinit var dataSet: ObservableList<ProfileEntity>

    /**
     * Blends startColor toward endColor by the collapse fraction computed from app bar offsets in
     * attach.
     */
    @Inject
    lateinit var argbEvaluator: TypeEvaluator<Int>

    @Inject
    lateinit var dataSender: DataSender

    private val verticalDrawable by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_explore_divider, theme) }

    private val glide: GlideRequests by lazy { GlideApp.with(this) }

    /**
     * Zero is fully transparent in ARGB, so the overlay starts clear when the app bar is expanded.
     */
    private var startColor: Int = 0

    /**
     * Semi-transparent black. toInt is needed because the hex literal exceeds Int.MAX_VALUE and
     * would otherwise be typed as Long.
     */
    private val endColor: Int = 0x88000000.toInt()

    /**
     * compareAndSet flips this flag only once, so the auto-collapse is scheduled on the first
     * attach of this instance only.
     */
    private val state: AtomicBoolean by lazy { AtomicBoolean(false) }

    // collapses the app bar once the delay has passed, if the activity is still available
    private val runnable: Runnable by lazy {
        // Being lazy, this stays one Runnable instance, so the object posted in attach is the same
        // one detach removes.
        Runnable {
            if (isAvailable()) {
                viewAppBarLayout.setExpanded(false, true)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_profile_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the enter transition applies as the activity opens. finish
        // plays the reverse pair.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
    }

    override fun setUp(bundle: Bundle?) {
        window.run {
            // This flag is required for statusBarColor to take effect. A transparent bar lets the
            // header draw behind it.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        applyStatusBarTint(false)

        viewRecycler.run {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = profileAdapter
            // getDrawable can return null, so the divider is added only when the resource
            // resolves.
            verticalDrawable?.let { drawable -> drawable.addDivider(this, LinearLayoutManager.VERTICAL) }
        }

        viewSwipeRefreshLayout.run {
            setColorSchemeResources(R.color.dark_blue_grey)
            // Pull-to-refresh is disabled, and the layout serves only as a loading spinner driven
            // by view model state in attach.
            isEnabled = false
        }

        // Draws the current user at once, before the subscriptions in attach start delivering
        // updates.
        renderActiveUser(activeUser.value)

        viewToolbar.inflateMenu(R.menu.ic_empty_menu)

        activeUser.value.run {
            // A null id becomes the -1 sentinel, so analytics are sent only for real ids. For
            // example, id 42 sends "42".
            val id = this.id ?: -1L
            if (id != -1L) {
                dataSender.send(MedikaynakAnalyticEvent.profileDetailEvent(id.toString()))
            }
        }
    }

    override fun attach() {
        super.attach()
        // Maps bus events to screens. Only AddNewImageEvent expects a result back, which arrives
        // in onActivityResult with REQUEST_IMAGE_PICK.
        disposeBag += BusManager.add { event ->
            when (event) {
                is SelectArticleEvent -> resolveActivity(ArticleDetailActivity::class.java, event.bundle)
                is SelectVideoEvent -> resolveActivity(VideoDetailActivity::class.java, event.bundle)
                is ShowUserArticleEvent -> resolveActivity(UserArticleActivity::class.java)
                is ShowUserEventEvent -> resolveActivity(UserEventActivity::class.java)
                is ShowUserVideoEvent -> resolveActivity(UserVideoActivity::class.java)
                is ShowUserDocumentEvent -> resolveActivity(UserDocumentActivity::class.java)
                is ShowEditTagEvent -> resolveActivity(ChangeContentPreferenceActivity::class.java)
                is ShowEditInfoEvent -> {
                    val bundle = Bundle().apply {
                        putInt("bundle.args.type", 1)
                    }
                    resolveActivity(UpdatePersonalInfoActivity::class.java, bundle)
                }
                is AddNewImageEvent -> {
                    resolveActivityForResult(MediaActivity::class.java, requestCode = REQUEST_IMAGE_PICK)
                }
                is ShowSettingsEvent -> resolveActivity(SettingActivity::class.java)
            }
        }

        // The click is sent through the bus rather than launching directly, so it reaches the same
        // AddNewImageEvent handler above.
        disposeBag += viewTextAddNewPhoto
                .clicks()
                .map { AddNewImageEvent() }
                .subscribe { BusManager.send(it) }

        // The offset is 0 when expanded and falls toward -height when collapsed. With height 600
        // and offset -300, the value is (600-300)/600 = 0.5, and 1 - 0.5 gives a 0.5 blend,
        // halfway between startColor and endColor.
        disposeBag += viewAppBarLayout
            .offsetChanges()
            .map { (viewAppBarLayout.height + it).toFloat() / viewAppBarLayout.height }
            .map { 1 - it }
            .map { argbEvaluator.evaluate(it, startColor, endColor) }
            .subscribe { viewOverlayLayout.bindBackgroundColor(it) }

        disposeBag += viewToolbar
                .navigationClicks()
                .subscribe { finish() }

        // Tag edits on the active user replace the tags entry in the list. Null tags become an
        // empty list.
        disposeBag += activeUser
                .asObservable()
                .map { it.tags.orEmpty() }
                .subscribe(::renderTags)

        // The spinner shows only while the state is an Operation of type 1, the same type that
        // render treats as carrying data.
        disposeBag += viewModel
                .state()
                .map { it is Operation && it.type == 1 }
                .subscribe(viewSwipeRefreshLayout::bind)

        disposeBag += viewModel
            .storage()
            .subscribe { render(it) }

        disposeBag += activeUser
            .asObservable()
            .subscribe(::renderActiveUser)

        // Schedules the collapse for 3000 ms after the first attach.
        if (state.compareAndSet(false, true)) {
            ThreadManager.runOnUiThreadDelayed(runnable, TimeUnit.SECONDS.toMillis(3))
        }

        // render appends rather than replaces, so loading only when the data set is empty keeps a
        // re-attach from duplicating entries.
        checkIfInitialLoadNeeded()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_IMAGE_PICK -> {
                if (resultCode == Activity.RESULT_OK) {
                    (data?.getParcelableExtra<MediaEntity>("bundle.args.media") ?: MediaEntity.EMPTY)
                            .run {
                                // A missing intent or extra falls back to EMPTY, so only a real
                                // media result forwards its file as a Uri.
                                if (this != MediaEntity.EMPTY) {
                                    val bundle = Bundle().apply {
                                        putParcelable("bundle.args.uri", Uri.fromFile(file))
                                    }
                                    resolveActivity(com.quanoto.medikaynak.view.profile.MediaSelectionActivity::class.java, bundle)
                                }
                            }
                }
            }
        }
    }

    override fun detach() {
        super.detach()
        // Removes a pending collapse. Because state stays true, a later attach will not schedule
        // it again.
        ThreadManager.clear(runnable)
    }

    /**
     * Only an Operation of type 1 carries data to show. Idle and Failure leave the screen
     * unchanged.
     */
    override fun render(model: ProfileModel) {
        when (model.state) {
            is Idle -> { }
            is Failure -> { }
            is Operation -> {
                if (model.state.type == 1) {
                    render(model.data)
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish and plays the reverse of the transitions set in onCreate.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    /**
     * First appends, in order, every entry that has neither videos nor articles, including the
     * tags and info entries. Then it appends the first entry with articles followed by its
     * articles, and the first entry with videos followed by its videos. For example, [info, tags,
     * A(2 articles)] yields info, tags, A, and the two articles. Only the first match of each kind
     * is used, and an empty list does nothing.
     */
    private fun render(data: List<ProfileEntity>) {
        if (data.isNotEmpty()) {
            data
                .filter { it.videos == null }
                .filter { it.articles == null }
                .also(dataSet::addAll)

            data.firstOrNull { it.tags != null }?.run {
                bindTags(this)
            }

            data.firstOrNull { it.lastName != null }?.run {
                bindInfo(this)
            }

            data.firstOrNull { it.articles != null }?.run {
                dataSet += this
                this.articles?.run { dataSet.addAll(this) }
            }

            data.firstOrNull { it.videos != null }?.run {
                dataSet += this
                this.videos?.run { dataSet.addAll(this) }
            }
        }
    }

    private fun renderTags(tags: List<TagEntity>) {
        if (dataSet.isNotEmpty()) {
            // Targets the first entry whose tags are non-null, even if that list is empty. Nothing
            // changes when no such entry exists.
            val index = dataSet.indexOfFirst { it.tags != null }
            if (index != -1) {
                dataSet[index].apply {
                    dataSet[index] = this.copy(tags = tags)
                }
            }
        }
    }

    private fun renderActiveUser(user: UserEntity) {
        // The EMPTY user is skipped, so the toolbar and photo keep whatever they last showed.
        user.takeIf { it != UserEntity.EMPTY }?.run {
            val fullName = "${this.firstName} ${this.lastName}"
            viewToolbar.title = fullName
            // Cancels any earlier load into this view so an older image cannot land after the new
            // one.
            glide.clear(viewProfileImage)
            glide
                .load(this.imageLargeUrl)
                .applyCrop()
                .into(viewProfileImage)
        }
    }

    private fun bindInfo(entity: ProfileEntity) {
        // Builds three lines: job title, full name and education title. A missing job or education
        // leaves its line empty.
        val data = "${entity.job?.title ?: String.EMPTY}\n" +
                "${entity.firstName} ${entity.lastName}\n" +
                "${entity.education?.title ?: String.EMPTY}"
        viewTextProfile.text = data
    }

    private fun bindTags(entity: ProfileEntity) {
        // One tag per line, each prefixed with "#". Null tags produce empty text.
        viewTagsProfile.text = entity.tags.orEmpty().joinToString("\n") {
            "#${it.text}"
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Sends the load intent to the view model. Its result comes back through storage and then
        // render.
        if (dataSet.isEmpty()) accept(LoadProfileEvent())
    }
}
