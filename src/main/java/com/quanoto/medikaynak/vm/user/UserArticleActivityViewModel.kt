/*
 * Maps events from the user's article screen to intents for an activity-level MVI view model whose
 * state starts as Idle with an empty list. Load, load-more and remove events each become an intent
 * that receives the one injected ArticleRepository. The load-more and remove intents also take the
 * cursor or article id read from their event. Unmatched events become a NothingIntent.
 */
package com.quanoto.medikaynak.vm.user

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.model.event.user.LoadMoreUserArticleEvent
import com.quanoto.medikaynak.model.event.user.LoadUserArticleEvent
import com.quanoto.medikaynak.model.event.user.RemoveUserArticleEvent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.user.LoadMoreUserArticleIntent
import com.quanoto.medikaynak.model.intent.user.LoadUserArticleIntent
import com.quanoto.medikaynak.model.intent.user.RemoveUserArtilceIntent
import com.quanoto.medikaynak.model.model.UserArticleModel
import com.quanoto.medikaynak.view.user.UserArticleActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class UserArticleActivityViewModel @Inject constructor(private val articleRepository: ArticleRepository, view: UserArticleActivityView) : AbstractViewModel<UserArticleModel, UserArticleActivityView>(view) {
    override fun initState(): UserArticleModel {
        return UserArticleModel(Idle, listOf())
    }

    override fun toIntent(event: Event): Intent {
        // Branches are tested by type from the top. The smart cast lets each branch read its
        // event's cursor or articleId without an explicit cast. The else branch keeps the when
        // exhaustive for the open Event type.
        return when(event) {
            is LoadUserArticleEvent -> LoadUserArticleIntent(articleRepository)
            is LoadMoreUserArticleEvent -> LoadMoreUserArticleIntent(event.cursor, articleRepository)
            is RemoveUserArticleEvent -> RemoveUserArtilceIntent(event.articleId, articleRepository)
            else -> NothingIntent<UserArticleModel>()
        }
    }
}
