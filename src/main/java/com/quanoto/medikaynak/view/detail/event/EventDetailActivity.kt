/*
 * Shows one event's detail screen: it takes the event's fields from a bundle or resolves them from
 * a link Uri, shows the header image and title, and fills a list from the view model's storage.
 * setUp reads the bundle and configures the views. attach then subscribes the UI streams, which
 * are bookmark, share, text size, app bar scroll and navigation. Last, attach calls
 * checkIfInitialLoadNeeded, which hands load and saved-check events to accept. render routes each
 * model by its operation type: a data list, a resolved link or a saved state. The fields read from
 * the bundle are shared by the share intent, the analytics calls and the click handlers.
 */
package com.quanoto.medikaynak.view.detail.event

import android.animation.TypeEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.common.validator.Validator
import com.quanoto.medikaynak.model.entity.EventDetailEntity
import com.quanoto.medikaynak.model.entity.EventEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.SelectEventEvent
import com.quanoto.medikaynak.model.event.detail.event.CheckIfEventSavedEvent
import com.quanoto.medikaynak.model.event.detail.event.LoadEventDetailEvent
import com.quanoto.medikaynak.model.event.detail.event.RemoveEventEvent
import com.quanoto.medikaynak.model.event.detail.event.SaveEventEvent
import com.quanoto.medikaynak.model.model.EventDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindBackgroundColor
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.util.scan
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.util.toEventDetailBundle
import com.quanoto.medikaynak.view.LandingPageActivity
import com.quanoto.medikaynak.view.adapter.detail.event.EventDetailAdapter
import com.quanoto.medikaynak.vm.detail.event.EventDetailActivityViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_event_detail_activity.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.common.Variable
import org.fs.rx.extensions.design.util.offsetChanges
import org.fs.rx.extensions.util.clicks
import org.fs.rx.extensions.v7.util.navigationClicks

class EventDetailActivity : AbsPodcastPlayerHostActivity<EventDetailModel, EventDetailActivityViewModel>(),
        EventDetailActivityView {

    override fun getLayoutRes(): Int
        = R.layout.view_event_detail_activity

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var podcastPlayerManager: PodcastPlayerManager

    @Inject
    lateinit var dataSet: ObservableList<EventDetailEntity>

    @Inject
    lateinit var dataSender: DataSender

    @Inject
    lateinit var activeTheme: Variable<ThemeEntity>

    @Inject
    lateinit var activeUser: Variable<UserEntity>

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var validator: Validator<UserEntity>

    @Inject
    lateinit var argbEvaluator: TypeEvaluator<Int>

    @Inject
    lateinit var uriResolver: UriResolver

    /**
     * Holds the intent's data until checkIfInitialLoadNeeded uses it once, then goes back to
     * Uri.EMPTY so a later attach does not resolve the same link again.
     */
    private var uri: Uri = Uri.EMPTY

    /**
     * -1 means no event is known yet; analytics, the detail load and the saved check are all
     * skipped while it holds.
     */
    private var eventId: Long = -1
    private var eventTitle: String = String.EMPTY
    private var eventImageUrl: String = String.EMPTY
    private var eventDate: Long = 0L
    private var eventShareLink: String = String.EMPTY

    /**
     * The two ends of the overlay tint that attach interpolates as the app bar collapses:
     * startColor at fully expanded, endColor at fully collapsed.
     */
    private var startColor: Int = 0
    private val endColor: Int = 0x88000000.toInt()
    /**
     * Mirrors the last saved state that render received and decides whether a save click emits
     * RemoveEventEvent or SaveEventEvent.
     */
    private var saved: Boolean = false

    /**
     * Lazy, so the adapter is built only when setUp first assigns it, after the injected fields
     * are set.
     */
    private val eventDetailAdapter by lazy {
        EventDetailAdapter(dataSet, fragmentManager(), activeTheme, appContext)
    }

    private val glide by lazy { GlideApp.with(this) }

    private val verticalDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_article_detail_divider, theme)
    }

    /**
     * Built on each access, so the title and link it carries are the current values after any
     * readFromBundle call.
     */
    private val share: Intent
        get() = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TITLE, eventTitle)
            putExtra(Intent.EXTRA_TEXT, eventShareLink)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate, and the link Uri is captured from the
        // launching intent, falling back to Uri.EMPTY.
        overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
        super.onCreate(savedInstanceState)
        uri = intent.data ?: Uri.EMPTY
    }

    override fun setUp(state: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        applyStatusBarTint(false)

        // Must run before loadImageAndTitle, which reads eventImageUrl and eventTitle set here.
        readFromBundle(state)

        viewRecycler.apply {
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = eventDetailAdapter
            verticalDrawable?.addDivider(this, RecyclerView.VERTICAL)
        }
        viewSwipeRefreshLayout.setColorSchemeResources(R.color.dark_blue_grey)
        // Disabled, so the pull gesture does nothing; the layout only shows the indicator driven
        // by the state stream in attach.
        viewSwipeRefreshLayout.isEnabled = false

        loadImageAndTitle()
        // The text size button starts selected only when the stored font scale is exactly 1.3.
        ic_action_text_size.isSelected = preferenceRepository.getFontScale() == 1.3.toFloat()
    }

    override fun attach() {
        super.attach()
        disposeBag += BusManager.add(Consumer {
            when (it) {
                is SelectEventEvent -> {
                    // Selecting an event opens a new instance of this activity with that event's
                    // bundle, so detail screens stack.
                    resolveActivity(EventDetailActivity::class.java, it.bundle)
                }
            }
        })
        // The offset runs from 0 when expanded to minus the height when collapsed. With a height
        // of 400 and an offset of -200, this gives 1 - 200/400 = 0.5, so the overlay gets the
        // colour halfway between startColor and endColor.
        disposeBag += viewAppBarLayout.offsetChanges().map {
            1f - (viewAppBarLayout.height + it) / viewAppBarLayout.height.toFloat()
        }.map { argbEvaluator.evaluate(it, startColor, endColor) }.subscribe(viewOverlayLayout::bindBackgroundColor)
        disposeBag += ic_action_save.clicks()
                .map {
                    if (saved) RemoveEventEvent(eventId)
                    else SaveEventEvent(eventId)
                }
                .subscribe {
                    // When the active user fails validation, the click is not dispatched: the app
                    // clears to LandingPageActivity and stops the podcast player. Otherwise the
                    // event goes to accept, and analytics are sent only for a known eventId.
                    if (!validator.validate(activeUser.value)) {
                        resolveActivityClear(LandingPageActivity::class.java)
                        podcastPlayerManager.stop()
                    } else {
                        accept(it)
                        if (eventId != -1L) {
                            if (it is RemoveEventEvent) {
                                dataSender.send(MedikaynakAnalyticEvent.eventRemoveBookmarkEvent(eventId.toString()))
                            } else {
                                dataSender.send(MedikaynakAnalyticEvent.eventAddBookmarkEvent(eventId.toString()))
                            }
                        }
                    }
                }
        disposeBag += ic_action_share.clicks().subscribe {
            if (eventId != -1L) {
                dataSender.send(MedikaynakAnalyticEvent.eventShareEvent(eventId.toString()))
            }
            // Share opens a chooser even when eventId is -1; only the analytics call depends on
            // the id.
            startActivity(Intent.createChooser(share, null))
        }
        // Toggles between 1.0 and 1.3. Any stored value other than 1.0, such as 1.15, maps to 1.0.
        // The new value is saved to preferences and pushed to activeTheme as a new ThemeEntity.
        disposeBag += ic_action_text_size.clicks()
                .map { (if (preferenceRepository.getFontScale() == 1.0f) 1.3f else 1.0f) }
                .doOnNext {
                    ic_action_text_size.isSelected = it == 1.3f
                    preferenceRepository.setFontScale(it)
                }
                .map { ThemeEntity(it) }
                .subscribe { activeTheme.value = it }
        // refresh indicator is shown while operation 1 or 12 is running
        disposeBag += (viewModel).state()
                .map { it is Operation && (it.type == 1 || it.type == 12) }
                .subscribe(viewSwipeRefreshLayout::bind)
        disposeBag += viewToolbar.navigationClicks().subscribe { finish() }
        disposeBag += viewModel.storage().subscribe(::render)

        // Runs after the storage subscription, so results of the events it dispatches reach
        // render.
        checkIfInitialLoadNeeded()
    }

    override fun fragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    override fun render(model: EventDetailModel) {
        when (model.state) {
            is Idle, is Failure -> Unit
            is Operation -> {
                // Type 1 carries the detail list and 12 carries a resolved link. Types 3, 4 and 5
                // carry the saved state; type 5 updates the button without a snackbar.
                when (model.state.type) {
                    1 -> {
                        render(model.data)
                    }
                    12 -> {
                        renderLink(model.event)
                    }
                    3, 4, 5 -> {
                        render(model.state.initialState, model.saved, model.state.type != 5)
                    }
                }
            }
        }
    }

    private fun render(initialState: Boolean, checkIfSaved: Boolean, shouldNotify: Boolean) {
        saved = checkIfSaved
        ic_action_save.isSelected = saved
        // A snackbar appears only when notification is requested and the state is not an initial
        // one, so the first saved check updates the icon silently.
        if (shouldNotify && !initialState)
            showSnackbar(if (checkIfSaved) R.string.str_event_added_in_your_list else R.string.str_event_deleted_from_your_list,
                    if (checkIfSaved) R.drawable.ic_done_all else R.drawable.ic_remove_white)
    }

    private fun checkIfInitialLoadNeeded() {
        val hasEventId = eventId != -1L
        // The detail load is needed only for a known event whose list is still empty, which
        // prevents reloading on a second attach.
        val hasEmptyDataSet = if (hasEventId) dataSet.isEmpty() else false
        // A pending link takes priority over the detail load, and only requests of type "events"
        // are dispatched. eventId is usually -1 here, so renderLink calls this method again once
        // the resolved event's fields are read.
        if (uri != Uri.EMPTY) {
            val request = uriResolver.resolveUri(uri)
            if (request != ResolveRequest.EMPTY && request.type == "events") {
                accept(LoadResolveLinkEvent(request))
            }
            uri = Uri.EMPTY
        } else if (hasEmptyDataSet) {
            accept(LoadEventDetailEvent(eventId))
        }
        // The saved check runs only for a signed-in user, meaning activeUser is not
        // UserEntity.EMPTY, and a known eventId.
        if (activeUser.value != UserEntity.EMPTY && hasEventId) {
            accept(CheckIfEventSavedEvent(eventId))
        }
    }

    private fun render(data: List<EventDetailEntity>) {
        // Items without a relative are added first. Only the first item that has a relative is
        // used after them, as a header row followed by its relative entries.
        if (data.isEmpty()) {
            return
        }

        val relation = data.firstOrNull {
            it.relative != null
        }

        // items with a coordinate get the event title as their sixth field
        val normalItems = data.filter {
            it.relative == null
        }.scan { t ->
            if (t.coordinate != null) {
                t.copy(t.component1(), t.component2(), t.component3(), t.component4(), t.component5(), eventTitle)
            } else {
                t
            }
        }
        dataSet += normalItems

        if (relation != null) {

            // The header row carries only the relation's title and is added only when the relative
            // list is not empty.
            val headerItem = EventDetailEntity(title = relation.title)

            val items = relation.relative ?: emptyList()

            if(items.isNotEmpty()) {
                val container = ArrayList<EventDetailEntity>()

                container += headerItem
                container += items

                dataSet += container
            }
        }
    }

    private fun renderLink(data: EventEntity) {
        // An EMPTY entity is ignored. Otherwise the fields are reread from the entity's bundle,
        // the header is refreshed and the load check runs again. By then uri is already EMPTY, so
        // the check takes the detail-load branch.
        if (data != EventEntity.EMPTY) {
            readFromBundle(data.toEventDetailBundle())
            loadImageAndTitle()
            checkIfInitialLoadNeeded()
        }
    }

    override fun finish() {
        super.finish()
        // The exit transition is set after super.finish, pairing with the one set in onCreate.
        overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
    }

    private fun readFromBundle(state: Bundle?) {
        // eventId falls back to -1 when the bundle is null or lacks the key. eventDate gets 0 for a
        // missing key.
        eventId = state?.getLong(BUNDLE_ARGS_EVENT_ID, -1L) ?: -1
        eventTitle = state?.getString(BUNDLE_ARGS_EVENT_TITLE) ?: String.EMPTY
        eventImageUrl = state?.getString(BUNDLE_ARGS_EVENT_IMAGE_URL) ?: String.EMPTY
        eventDate = state?.getLong(BUNDLE_ARGS_EVENT_DATE) ?: 0L
        eventShareLink = state?.getString(BUNDLE_ARGS_EVENT_SHARE_LINK) ?: String.EMPTY

        if (eventId != -1L) {
            dataSender.send(MedikaynakAnalyticEvent.eventDetailEvent(eventId.toString()))
        }
    }

    private fun loadImageAndTitle() {
        // Uses the current eventImageUrl and eventTitle, so it must follow readFromBundle.
        glide.load(eventImageUrl).applyCrop().into(viewEventImage)
        viewToolbar.title = eventTitle
    }

    companion object {

        /**
         * Used by setUp as the recycler's item view cache size; the BUNDLE_ARGS keys are the ones
         * readFromBundle reads.
         */
        private const val RECYCLER_CACHE_SIZE = 10

        const val BUNDLE_ARGS_EVENT_ID = "bundle.args.event.id"
        const val BUNDLE_ARGS_EVENT_TITLE = "bundle.args.event.title"
        const val BUNDLE_ARGS_EVENT_IMAGE_URL = "bundle.args.event.image.url"
        const val BUNDLE_ARGS_EVENT_DATE = "bundle.args.event.date"
        const val BUNDLE_ARGS_EVENT_SHARE_LINK = "bundle.args.event.share.link"
    }
}
