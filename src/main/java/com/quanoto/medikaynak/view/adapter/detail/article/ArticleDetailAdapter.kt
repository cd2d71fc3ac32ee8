/*
 * Renders an article's detail blocks in a RecyclerView, picking a holder for each
 * ArticleDetailEntity from which of its fields are set. getItemViewType maps an entity to a
 * constant and onCreateViewHolder maps that constant to a holder, so the two must agree. Attaching
 * builds the video player handed to video holders and detaching releases it. A listener on that
 * player pauses or resumes the podcast manager that podcast holders also use.
 */
package com.quanoto.medikaynak.view.adapter.detail.article

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.quanoto.medikaynak.common.base.AbsRecyclerViewAdapter
import com.quanoto.medikaynak.common.glide.GlideApp
import com.quanoto.medikaynak.common.glide.GlideRequests
import com.quanoto.medikaynak.common.manager.PodcastPlayerManager
import com.quanoto.medikaynak.common.player.SimplePlayerListener
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.ArticleDetailEntity
import com.quanoto.medikaynak.model.entity.UserEntity
import com.quanoto.medikaynak.view.holder.detail.article.ArticleDetailPodcastViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.ArticleGalleryDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.ArticleHeadlineDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.ArticleImageDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.ArticleImageWithCaptionDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.ArticleParagraphDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.ArticleReferenceDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.ArticleRelativeDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.ArticleSpotDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.ArticleTitleDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.ArticleVideoWithCaptionDetailViewHolder
import com.quanoto.medikaynak.view.holder.detail.article.BaseArticleDetailViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.util.ObservableList
import org.fs.rx.extensions.common.Variable

@ForActivity
class ArticleDetailAdapter @Inject constructor(private val factory: ExtractorMediaSource.Factory,
                                               private val defaultTrackSelector: DefaultTrackSelector,
                                               private val activeUser: Variable<UserEntity>,
                                               internal val podcastPlayerManager: PodcastPlayerManager,
                                               activeTheme: Variable<ThemeEntity>,
                                               dataSet: ObservableList<ArticleDetailEntity>,
                                               private val context: Context)
    : AbsRecyclerViewAdapter<ArticleDetailEntity, BaseArticleDetailViewHolder>(dataSet, activeTheme) {

  private val glide: GlideRequests by lazy { GlideApp.with(context) }
  /**
   * One player is shared by every video holder. It is built each time the adapter is attached,
   * because the listener is added to it then and a detach releases it.
   */
  private lateinit var player: SimpleExoPlayer

  // pauses the podcast while the video player is active, resumes it otherwise
  private val podcastTrackListener: SimplePlayerListener by lazy {
    SimplePlayerListener({ playWhenReady: Boolean, playbackState: Int ->
      if (!playWhenReady && (playbackState <= 1 || playbackState >= 4)) {
        podcastPlayerManager.resume()
      } else {
        podcastPlayerManager.pause()
      }
    })
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // A fresh instance is needed on each attach because the previous one was released on detach;
    // onCreateViewHolder reads this lateinit field, so a video holder must not be created before
    // the first attach.
    player = ExoPlayerFactory.newSimpleInstance(context, defaultTrackSelector as TrackSelector?)
    player.addListener(podcastTrackListener)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    // getRecycledView takes out at most one pooled video holder, and telling it that it is
    // detached lets it stop using the player before the player is released below.
    val recycledView = recyclerView.recycledViewPool.getRecycledView(VIEW_TYPE_VIDEO_WITH_CAPTION)
    if (recycledView is BaseArticleDetailViewHolder) {
      recycledView.detached()
    }

    // The listener is removed first so the state change caused by stop never reaches
    // podcastTrackListener and resumes the podcast; stop(true) also resets the player before
    // release frees it.
    player.removeListener(podcastTrackListener)
    player.stop(true)
    player.release()

    super.onDetachedFromRecyclerView(recyclerView)
  }

  override fun onViewAttachedToWindow(holder: BaseArticleDetailViewHolder) {
    super.onViewAttachedToWindow(holder)
    // Holders are told they are attached only after the base adapter has handled the attach, and
    // told they are detached before it handles the detach, so these calls mirror each other.
    holder.attached()
  }

  override fun onViewDetachedFromWindow(holder: BaseArticleDetailViewHolder) {
    holder.detached()
    super.onViewDetachedFromWindow(holder)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseArticleDetailViewHolder {
    return when (viewType) {
      VIEW_TYPE_SPOT -> ArticleSpotDetailViewHolder(parent)
      VIEW_TYPE_HEADLINE -> ArticleHeadlineDetailViewHolder(parent)
      VIEW_TYPE_PARAGRAPH -> ArticleParagraphDetailViewHolder(parent)
      VIEW_TYPE_IMAGE -> ArticleImageDetailViewHolder(parent, glide)
      VIEW_TYPE_IMAGE_WITH_CAPTION -> ArticleImageWithCaptionDetailViewHolder(parent, glide)
      VIEW_TYPE_GALLERY -> ArticleGalleryDetailViewHolder(parent)
      VIEW_TYPE_TITLE -> ArticleTitleDetailViewHolder(parent)
      VIEW_TYPE_REFERENCE -> ArticleReferenceDetailViewHolder(parent)
      VIEW_TYPE_RELATIVE -> ArticleRelativeDetailViewHolder(parent, glide)
      // Each video holder gets the player that exists when it is created, so holders built during
      // one attachment share that instance.
      VIEW_TYPE_VIDEO_WITH_CAPTION -> ArticleVideoWithCaptionDetailViewHolder(parent, factory, player)
      VIEW_TYPE_PODCAST -> ArticleDetailPodcastViewHolder(parent, activeUser, podcastPlayerManager)
      else -> throw IllegalArgumentException("can not resolve viewType for $viewType")
    }
  }

  /**
   * Checks run top to bottom and the first match wins, so order settles overlaps: imageUrl with
   * title gives RELATIVE rather than IMAGE or TITLE, and imageUrl with caption gives
   * IMAGE_WITH_CAPTION. Date with title gives SPOT only at position 0; elsewhere such an entity
   * goes on to the later checks, ending at TITLE if nothing earlier matches.
   */
  override fun getItemViewType(position: Int): Int {
    return when {
      dataSet[position].run { date != null && title != null && position == 0 } -> VIEW_TYPE_SPOT
      dataSet[position].audioUrl != null -> VIEW_TYPE_PODCAST
      dataSet[position].h != null -> VIEW_TYPE_HEADLINE
      dataSet[position].p != null -> VIEW_TYPE_PARAGRAPH
      dataSet[position].r != null -> VIEW_TYPE_REFERENCE
      dataSet[position].gallery != null -> VIEW_TYPE_GALLERY
      dataSet[position].run { imageUrl != null && title != null } -> VIEW_TYPE_RELATIVE
      dataSet[position].run { imageUrl != null && caption != null } -> VIEW_TYPE_IMAGE_WITH_CAPTION
      dataSet[position].imageUrl != null -> VIEW_TYPE_IMAGE
      dataSet[position].run { caption != null && videoUrl != null } -> VIEW_TYPE_VIDEO_WITH_CAPTION
      dataSet[position].title != null -> VIEW_TYPE_TITLE
      else -> super.getItemViewType(position)
    }
  }

  companion object {
    private const val VIEW_TYPE_SPOT = 1
    private const val VIEW_TYPE_HEADLINE = 2
    private const val VIEW_TYPE_PARAGRAPH = 3
    private const val VIEW_TYPE_IMAGE = 4
    private const val VIEW_TYPE_IMAGE_WITH_CAPTION = 5
    private const val VIEW_TYPE_GALLERY = 6
    private const val VIEW_TYPE_TITLE = 7
    private const val VIEW_TYPE_REFERENCE = 8
    private const val VIEW_TYPE_RELATIVE = 9
    /**
     * The values only need to be distinct; this one is also the pool key used to find a video
     * holder on detach.
     */
    private const val VIEW_TYPE_VIDEO_WITH_CAPTION = 16
    private const val VIEW_TYPE_PODCAST = 17
  }
}
