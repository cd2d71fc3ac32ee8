/*
 * Shows one article's detail screen: a header image and title, a list of content blocks, and
 * toolbar actions for bookmarking, sharing, text size and literature requests. The article id,
 * title, image URL, date and share link are read from a bundle into private fields, either in
 * setUp or after a deep link resolves through renderLink. attach connects the views, a BusManager
 * consumer and the view model: user actions become events passed to accept, and
 * viewModel.storage() feeds render, which branches on the Operation type. Actions that need a user
 * first run validator on activeUser; when it fails they clear to LandingPageActivity and stop the
 * podcast player.
 */
package com.quanoto.medikaynak.view.detail.article

import android.animation.TypeEvaluator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.analytics.DataSender
import com.quanoto.medikaynak.common.analytics.model.MedikaynakAnalyticEvent
import com.quanoto.medikaynak.common.base.AbsPodcastPlayerHostActivity
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.recyclerview.SafeLinearLayoutManager
import com.quanoto.medikaynak.common.repo.PreferenceRepository
import com.quanoto.medikaynak.common.scale.ImageZoomHelper
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.common.uri.UriResolver
import com.quanoto.medikaynak.common.validator.Validator
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.ArticleEntity
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.SelectArticleEvent
import com.quanoto.medikaynak.model.event.SelectGalleryItemEvent
import com.quanoto.medikaynak.model.event.SelectLiteraturePaperEvent
import com.quanoto.medikaynak.model.event.detail.article.CheckIfArticleSavedEvent
import com.quanoto.medikaynak.model.event.detail.article.LoadArticleDetailEvent
import com.quanoto.medikaynak.model.event.detail.article.RemoveArticleEvent
import com.quanoto.medikaynak.model.event.detail.article.SaveArticleEvent
import com.quanoto.medikaynak.model.event.detail.podcast.UpdatePlayStateChange
import com.quanoto.medikaynak.model.event.literature.CheckIfLiteratureRequestedEvent
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.model.ArticleDetailModel
import com.quanoto.medikaynak.net.model.request.ResolveRequest
import com.quanoto.medikaynak.view.LandingPageActivity
import com.quanoto.medikaynak.view.adapter.detail.article.ArticleDetailAdapter
import com.quanoto.medikaynak.view.detail.literature.ContentLiteratureActivity
import com.quanoto.medikaynak.vm.detail.article.ArticleDetailActivityViewModel
import com.quanoto.medikaynak.util.addDivider
import com.quanoto.medikaynak.util.applyStatusBarTint
import com.quanoto.medikaynak.util.bind
import com.quanoto.medikaynak.util.bindBackgroundColor
import com.quanoto.medikaynak.util.resolveActivity
import com.quanoto.medikaynak.util.resolveActivityClear
import com.quanoto.medikaynak.util.resolveActivityForResult
import com.quanoto.medikaynak.util.showSnackbar
import com.quanoto.medikaynak.util.toArticleDetailBundle
import com.quanoto.medikaynak.util.toLiteraturePaperBundle
import com.quanoto.medikaynak.util.toPodcast
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_article_detail_activity.*
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event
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
import io.reactivex.functions.Consumer

class ArticleDetailActivity : AbsPodcastPlayerHostActivity<ArticleDetailModel,
        ArticleDetailActivityViewModel>(),
    ArticleDetailActivityView {

  companion object {
    private const val RECYCLER_CACHE_SIZE = 10
    /**
     * Tags the ContentLiteratureActivity launch so its result can be told apart in
     * onActivityResult.
     */
    private const val REQUEST_LITERATURE_PAPER_CODE = 0x99

    /**
     * Keys for the bundle that readFromBundle reads; toArticleDetailBundle output is read with the
     * same keys in renderLink.
     */
    const val BUNDLE_ARGS_ARTICLE_ID = "bundle.args.article.id"
    const val BUNDLE_ARGS_ARTICLE_TITLE = "bundle.args.article.title"
    const val BUNDLE_ARGS_ARTICLE_IMAGE_URL = "bundle.args.article.image.url"
    const val BUNDLE_ARGS_ARTICLE_DATE = "bundle.args.article.date"
    const val BUNDLE_ARGS_ARTICLE_SHARE_LINK = "bundle.args.article.share.link"
  }

  @Inject
  lateinit var activePodcast: Variable<PodcastEntity>
  @Inject
  lateinit var activeTheme: Variable<ThemeEntity>
  @Inject
  lateinit var activeUser: Variable<UserEntity>
  @Inject
  lateinit var argbEvaluator: TypeEvaluator<Int>
  @Inject
  lateinit var articleDetailAdapter: ArticleDetailAdapter
  @Inject
  lateinit var dataSender: DataSender
  /**
   * Backing list of the adapter's rows; render, renderFavoritePodcast and playStateChanged all
   * edit it in place.
   */
  @Inject
  lateinit var dataSet: ObservableList<ArticleDetailEntity>
  @Inject
  lateinit var imageZoomHelper: ImageZoomHelper
  @Inject
  lateinit var podcastPlayerManager: PodcastPlayerManager
  @Inject
  lateinit var preferenceRepository: PreferenceRepository
  @Inject
  lateinit var uriResolver: UriResolver
  @Inject
  lateinit var validator: Validator<UserEntity>

  override fun onCreate(savedInstanceState: Bundle?) {
    // Called before super.onCreate so the entry animation applies to this launch.
    overridePendingTransition(R.anim.translate_right_in, R.anim.scale_out)
    super.onCreate(savedInstanceState)
    imageZoomHelper.init(this)
    // Holds a deep link until checkIfInitialLoadNeeded resolves it; Uri.EMPTY means there is no
    // link to resolve.
    uri = intent.data ?: Uri.EMPTY
  }

  override fun setUp(savedInstanceState: Bundle?) {
    with(window) {
      // Together with the transparent color, this lets the header image draw under the status bar.
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = Color.TRANSPARENT
    }

    applyStatusBarTint(false)

    // An id missing from the bundle leaves articleId at -1, and checkIfInitialLoadNeeded then
    // loads nothing.
    readFromBundle(savedInstanceState)

    with(viewRecycler) {
      setItemViewCacheSize(RECYCLER_CACHE_SIZE)
      layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = articleDetailAdapter
      // The divider is added only when the drawable resource resolves to non-null.
      verticalDrawable?.run { addDivider(this@with, 1) }
    }

    with(viewSwipeRefreshLayout) {
      setColorSchemeResources(R.color.dark_blue_grey)
      // Disabled so a pull never starts a refresh; the layout only serves as a progress indicator
      // bound to view model state in attach.
      isEnabled = false
    }

    loadImageAndTitle()
    // Exact float comparison against the 1.3f written by the text size toggle.
    ic_action_text_size.isSelected = preferenceRepository.getFontScale() == 1.3f
  }

  override fun attach() {
    super.attach()

    disposeBag += BusManager.add(Consumer {
      when (it) {
        is SelectGalleryItemEvent -> resolveActivity(GalleryActivity::class.java,
            it.bundle)
        is SelectArticleEvent -> resolveActivity(ArticleDetailActivity::class.java,
            it.bundle)
        is SelectLiteraturePaperEvent -> {
          // A literature request needs a valid user; the current article id is added to the bundle
          // so the next screen knows which article it belongs to.
          when {
            validator.validate(activeUser.value) -> {
              it.bundle.putLong(BUNDLE_ARGS_ARTICLE_ID, articleId)
              resolveActivityForResult(ContentLiteratureActivity::class.java, it.bundle,
                  REQUEST_LITERATURE_PAPER_CODE)
            }
            else -> {
              resolveActivityClear(LandingPageActivity::class.java)
              podcastPlayerManager.stop()
            }
          }
        }
        is FavoritePodcastEvent -> accept(it)
        is UpdatePlayStateChange -> playStateChanged(it.podcast)
      }
    })

    // Turns collapse progress into an overlay color: offset 0 with height 600 gives (0+600)/600 =
    // 1, so fraction 0 and startColor; offset -300 gives fraction 0.5, halfway to endColor.
    disposeBag += viewAppBarLayout.offsetChanges()
        .map { (it + viewAppBarLayout.height).toFloat().div(viewAppBarLayout.height).let { 1f - it } }
        .map { alpha -> argbEvaluator.evaluate(alpha, startColor, endColor) }
        .subscribe(viewOverlayLayout::bindBackgroundColor)

    disposeBag += ic_action_save.clicks()
        .map { if (saved) RemoveArticleEvent(articleId) else SaveArticleEvent(articleId) }
        .subscribe {
          if (!validator.validate(activeUser.value)) {
            resolveActivityClear(LandingPageActivity::class.java)
            podcastPlayerManager.stop()
          } else {
            accept(it)
            // Analytics are sent only for a known article; the event itself is passed to accept
            // either way.
            if (articleId != -1L) {
              when (it) {
                is RemoveArticleEvent -> dataSender
                    .send(MedikaynakAnalyticEvent.articleRemoveBookmarkEvent(articleId.toString()))
                else -> dataSender
                    .send(MedikaynakAnalyticEvent.articleAddBookmarkEvent(articleId.toString()))
              }
            }
          }
        }

    disposeBag += ic_action_share.clicks()
        .subscribe {
          if (articleId != -1L) {
            dataSender.send(MedikaynakAnalyticEvent.articleShareEvent(articleId.toString()))
          }

          // share is rebuilt on each access, so the chooser gets the current title and link.
          startActivity(Intent.createChooser(share, null))
        }

    disposeBag += ic_action_text_size.clicks()
        .map { if (preferenceRepository.getFontScale() == 1f) 1.3f else 1f }
        .doOnNext {
          preferenceRepository.setFontScale(it)
          ic_action_text_size.isSelected = it == 1.3f
        }
        .map(::ThemeEntity)
        .subscribe(activeTheme::setValue)

    disposeBag += ic_action_request.clicks()
        .filter { !ic_action_request.isSelected }
        .map {
          // Uses the first row that has r; if none has one, the EMPTY fallback is taken, and the
          // next filter stops any entity without r.
          dataSet.firstOrNull { it.r != null } ?: ArticleDetailEntity.EMPTY
        }
        .filter { it.r != null }
        .map { SelectLiteraturePaperEvent(it.toLiteraturePaperBundle()) }
        .subscribe {
          if (!validator.validate(activeUser.value)) {
            resolveActivityClear(LandingPageActivity::class.java)
            podcastPlayerManager.stop()
          } else {
            // The event goes to the bus, whose consumer in attach validates the user again and
            // starts ContentLiteratureActivity.
            BusManager.send(it)
          }
        }

    // refresh indicator is shown while loading data (1) or resolving a link (12)
    disposeBag += viewModel.state()
        .map { it is Operation && (it.type == 1 || it.type == 12) }
        .subscribe(viewSwipeRefreshLayout::bind)

    disposeBag += viewToolbar.navigationClicks().subscribe { finish() }

    disposeBag += viewModel.storage().subscribe(::render)

    // Runs last, after every subscription, including the one to storage(), is in place.
    checkIfInitialLoadNeeded()
  }

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean =
      imageZoomHelper.dispatchTouchEvent(event) || super.dispatchTouchEvent(event)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Goes through finish so the exit animation also plays on back.
   */
  override fun onBackPressed() = finish()

  override fun render(model: ArticleDetailModel) = when (val state = model.state) {
    is Idle -> Unit
    // operation types: 1 data, 3-5 bookmark, 6/13 literature, 12 link, 31/47 favorite
    is Operation -> when (state.type) {
      1 -> render(model.data)
      31, 47 -> renderFavoritePodcast(model.data)
      // Type 5 updates the icon without a snackbar, and type 13 does the same for literature.
      3, 4, 5 -> renderBookmark(state.initialState, model.saved, state.type != 5)
      6, 13 -> renderLiterature(state.initialState, model.requested, state.type != 13)
      12 -> renderLink(model.article)
      else -> Unit
    }

    is Failure -> Unit
  }

  private fun checkIfInitialLoadNeeded() {
    // A non-empty dataSet means content is already shown, so the detail is not loaded again.
    val loadDataCheck = articleId != -1L && dataSet.isEmpty()

    when (uri) {
      Uri.EMPTY -> {
        when {
          loadDataCheck -> {
            accept(LoadArticleDetailEvent(articleId))

            if (activeUser.value != UserEntity.EMPTY) {
              accept(CheckIfArticleSavedEvent(articleId))
            }
          }
        }
      }
      else -> {
        // Only links of type "articles" are resolved here; for others nothing loads. Clearing uri
        // means a later call, such as the one from renderLink, takes the Uri.EMPTY branch, which
        // loads the detail once articleId is set.
        val resolveRequest = uriResolver.resolveUri(uri)

        if (resolveRequest != ResolveRequest.EMPTY && resolveRequest.type == "articles") {
          accept(LoadResolveLinkEvent(resolveRequest))
        }

        uri = Uri.EMPTY
      }
    }

    when {
      // Runs on both branches; right after a deep link articleId is still -1, so these checks wait
      // for the call from renderLink.
      activeUser.value != UserEntity.EMPTY && articleId != -1L -> {
        accept(CheckIfArticleSavedEvent(articleId))
        accept(CheckIfLiteratureRequestedEvent(articleId))
      }
    }
  }

  private fun renderBookmark(isInitial: Boolean, saved: Boolean, shouldNotify: Boolean) {
    this@ArticleDetailActivity.saved = saved
    ic_action_save.isSelected = saved

    when {
      // The snackbar is skipped for the initial state so that opening the screen does not announce
      // the existing bookmark.
      shouldNotify && !isInitial -> showSnackbar(
          when (saved) {
            true -> R.string.str_article_added_in_your_list
            else -> R.string.str_article_deleted_from_your_list
          },
          when (saved) {
            true -> R.drawable.ic_done_all
            else -> R.drawable.ic_remove_white
          }
      )
    }
  }

  private fun renderLiterature(isInitial: Boolean, requested: Boolean, shouldNotify: Boolean) {
    this@ArticleDetailActivity.requested = requested
    ic_action_request.isSelected = requested

    when {
      shouldNotify && !isInitial -> showSnackbar(
          R.string.str_literature_requested,
          R.drawable.ic_done_all
      )
    }
  }

  /**
   * Rows without relative are appended first; the first row with relative becomes a title-only
   * header followed by its relative items. For example, [A, B(relative=[x, y]), C] appends A, C,
   * header(B.title), x, y. Nothing clears dataSet here, so each call appends.
   */
  private fun render(data: List<ArticleDetailEntity>) {
    when {
      data.isNotEmpty() -> {
        val head = data.firstOrNull { it.relative != null }
        val body = data.filter { it.relative == null }

        dataSet.addAll(body)

        when (head) {
          null -> Unit
          else -> {
            val header = ArticleDetailEntity(title = head.title)
            val relativeBody = head.relative ?: listOf()

            when {
              // A header with no relative items is dropped.
              relativeBody.isNotEmpty() -> dataSet.addAll(listOf(header) + relativeBody)
            }
          }
        }
      }
    }
  }

  private fun renderFavoritePodcast(data: List<ArticleDetailEntity>) {
    when {
      data.isNotEmpty() -> {
        val first = data.firstOrNull() ?: ArticleDetailEntity.EMPTY

        when {
          first != ArticleDetailEntity.EMPTY -> {
            // Rows are matched on both id and contentType.
            val index = dataSet.indexOfFirst { it.id == first.id && it.contentType ==
                first.contentType }

            when {
              index != -1 -> {
                when {
                  // When something is playing, the player gets the updated item and activePodcast
                  // is refreshed from the player's current podcast.
                  podcastPlayerManager.hasPlayingContent() -> {
                    podcastPlayerManager.applyDataChange(listOf(first.toPodcast()))
                    activePodcast.value = podcastPlayerManager.currentPlayingPodcast()
                  }
                }

                dataSet[index] = first

                // A null favorited counts as not favorite, so the removal message is shown.
                val isFavorite = first.favorited ?: false
                showSnackbar(
                    when (isFavorite) {
                      true -> R.string.str_success_added_favorite
                      else -> R.string.str_success_removeded_favorite
                    },
                    when (isFavorite) {
                      true -> R.drawable.ic_done_all
                      else -> R.drawable.ic_remove_white
                    }
                )
              }
            }
          }
        }
      }
    }
  }

  private fun renderLink(data: ArticleEntity) {
    when (data) {
      ArticleEntity.EMPTY -> Unit
      else -> {
        // The resolved article is turned into the same bundle shape as a normal launch, so
        // readFromBundle, the header and the initial load run as for one.
        val bundle = data.toArticleDetailBundle()

        readFromBundle(bundle)
        loadImageAndTitle()
        checkIfInitialLoadNeeded()
      }
    }
  }

  override fun getLayoutRes(): Int = R.layout.view_article_detail_activity

  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.scale_in, R.anim.translate_right_out)
  }

  private fun readFromBundle(savedInstanceState: Bundle?) {
    // A null bundle or a bundle without the key gives -1 ("no article").
    articleId = savedInstanceState?.getLong(BUNDLE_ARGS_ARTICLE_ID, -1L) ?: -1L
    articleTitle = savedInstanceState?.getString(BUNDLE_ARGS_ARTICLE_TITLE) ?:
        String.EMPTY
    articleImageUrl = savedInstanceState?.getString(BUNDLE_ARGS_ARTICLE_IMAGE_URL) ?:
        String.EMPTY
    // Bundle.getLong without a default returns 0 when the key is missing.
    articleDate = savedInstanceState?.getLong(BUNDLE_ARGS_ARTICLE_DATE) ?: 0L
    articleShareLink = savedInstanceState?.getString(BUNDLE_ARGS_ARTICLE_SHARE_LINK) ?:
        String.EMPTY

    // Sent on every read with a known id, including the one after a link resolves.
    if (articleId != -1L) {
      dataSender.send(MedikaynakAnalyticEvent.articleDetailEvent(articleId.toString()))
    }
  }

  private fun playStateChanged(podcast: PodcastEntity) {
    when {
      dataSet.isNotEmpty() -> {
        val dataIndex = dataSet.indexOfFirst { it.id == podcast.id && it.contentType == podcast
            .contentType }

        when {
          dataIndex != -1 -> {
            val data = dataSet[dataIndex]
            when {
              // The row is written back even when favorited has not changed, so dataSet's set runs
              // in both cases.
              podcast.favorited != data.favorited -> dataSet[dataIndex] = data.copy(favorited =
              podcast.favorited)
              else -> dataSet[dataIndex] = data
            }
          }
        }

        when (podcast) {
          // For PodcastEntity.EMPTY, the first row with an audio URL is written back onto itself.
          PodcastEntity.EMPTY -> {
            val replacementIndex = dataSet.indexOfFirst { !it.audioUrl.isNullOrEmpty() }
            when {
              replacementIndex != -1 -> {
                val replacementData = dataSet[replacementIndex]
                dataSet[replacementIndex] = replacementData
              }
            }
          }
        }
      }
    }
  }

  private fun loadImageAndTitle() {
    glide.load(articleImageUrl)
        .applyCrop()
        .into(viewArticleImage)

    viewToolbar.title = articleTitle
  }

  private val verticalDrawable by lazy {
    ResourcesCompat.getDrawable(resources, R.drawable
        .ic_vertical_article_detail_divider, theme)
  }

  private val glide by lazy {
    GlideApp.with(this)
  }

  /**
   * Stays 0, the start of the overlay blend in attach.
   */
  private var startColor: Int = 0

  /**
   * Overlay color reached when the app bar offset equals minus its height.
   */
  private val endColor: Int = 0x88000000.toInt()

  /**
   * -1 marks "no article"; the loads, checks and analytics events are all skipped while it holds.
   */
  private var articleId: Long = -1L
  private var articleTitle: String = String.EMPTY
  private var articleImageUrl: String = String.EMPTY
  private var articleDate: Long = 0L
  private var articleShareLink: String = String.EMPTY
  private var uri: Uri = Uri.EMPTY
  /**
   * Set by renderLiterature; kept in step with the selected state of ic_action_request.
   */
  private var requested: Boolean = false
  /**
   * Set by renderBookmark; the save click reads it to pick between removing and saving.
   */
  private var saved: Boolean = false

  /**
   * Built on each share click, so it carries the title and link held at that moment, including
   * changes through renderLink().
   */
  private val share: Intent get() =
    Intent(Intent.ACTION_SEND).apply {
      type = "text/plain"
      putExtra(Intent.EXTRA_TITLE, articleTitle)
      putExtra(Intent.EXTRA_TEXT, articleShareLink)
    }
}
