/*
 * Shows a profile entity's event, article, video and document counts on four badge layouts, and
 * turns a tap on each badge into its matching show event sent through BusManager. bind sets the
 * counts and adds four click subscriptions to one shared CompositeDisposable. unbind clears that
 * bag, so each bind should be paired with an unbind before the next bind.
 */
package com.quanoto.medikaynak.view.holder.profile

import android.view.View
import android.view.ViewGroup

import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.model.entity.ProfileEntity
import com.quanoto.medikaynak.model.event.profile.ShowUserArticleEvent
import com.quanoto.medikaynak.model.event.profile.ShowUserDocumentEvent
import com.quanoto.medikaynak.model.event.profile.ShowUserEventEvent
import com.quanoto.medikaynak.model.event.profile.ShowUserVideoEvent
import com.quanoto.medikaynak.widget.BottomBadgeConstraintLayout
import com.quanoto.medikaynak.widget.TopBadgeConstraintLayout

import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.inflate
import org.fs.architecture.mvi.util.plusAssign
import org.fs.rx.extensions.util.clicks

class ProfileUserViewHolder(view: View) : BaseProfileViewHolder(view) {
  //region Constructors
  constructor(parent: ViewGroup) : this(
    view = parent.inflate(R.layout.view_profile_user_item)
  )
  //endregion

  private val viewUserEvent by lazy { itemView.findViewById<TopBadgeConstraintLayout>(R.id.viewEventBadgeLayout) }

  private val viewUserVideo by lazy { itemView.findViewById<BottomBadgeConstraintLayout>(R.id.viewVideoBadgeLayout) }

  private val viewUserArticle by lazy { itemView.findViewById<BottomBadgeConstraintLayout>(R.id.viewArticleBadgeLayout) }

  private val viewUserDocument by lazy { itemView.findViewById<BottomBadgeConstraintLayout>(R.id.viewDocumentBadgeLayout) }

  //region Cache
  private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }
  //endregion

  //region Override
  override fun bind(value: ProfileEntity) {
    // A null count is shown as 0, so a missing value never reaches setCount.
    viewUserEvent.setCount(value.eventCount ?: 0)
    viewUserArticle.setCount(value.articleCount ?: 0)
    viewUserVideo.setCount(value.videoCount ?: 0)
    viewUserDocument.setCount(value.documentCount ?: 0)


    // Each bind creates new click streams. Without unbind in between, a reused holder would keep
    // its earlier subscriptions and send the same event more than once per tap.
    disposeBag += bindShowUserArticleEvent().subscribe(BusManager.Companion::send)
    disposeBag += bindShowUserDocumentEvent().subscribe(BusManager.Companion::send)
    disposeBag += bindShowUserEventEvent().subscribe(BusManager.Companion::send)
    disposeBag += bindShowUserVideoEvent().subscribe(BusManager.Companion::send)
  }

  override fun unbind() {
    // clear disposes the current subscriptions but leaves the bag usable, so the next bind can add
    // to it again.
    disposeBag.clear()
  }
  //endregion

  //region User Video
  private fun bindShowUserVideoEvent() = viewUserVideo.clicks().map { ShowUserVideoEvent() }
  //endregion

  //region User Event
  private fun bindShowUserEventEvent() = viewUserEvent.clicks().map { ShowUserEventEvent() }
  //endregion

  //region User Article
  private fun bindShowUserArticleEvent() = viewUserArticle.clicks().map { ShowUserArticleEvent() }
  //endregion

  //region User Document
  private fun bindShowUserDocumentEvent() = viewUserDocument.clicks().map { ShowUserDocumentEvent() }
  //endregion
}
