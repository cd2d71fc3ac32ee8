/*
 * Routes each event from the article detail screen to an intent, handing that intent the one
 * repository it needs out of four. Resolve links use ResolveRepository, and loading, checking,
 * saving and removing an article use ArticleRepository. Literature requests and checks use
 * LiteratureRepository, and favoriting a podcast uses MedipodRepository. Only the podcast branch
 * does work here, unpacking a playlist from the event's bundle before building its intent.
 */
package com.quanoto.medikaynak.vm.detail.article

import com.quanoto.medikaynak.common.repo.ArticleRepository
import com.quanoto.medikaynak.common.repo.LiteratureRepository
import com.quanoto.medikaynak.common.repo.MedipodRepository
import com.quanoto.medikaynak.common.repo.ResolveRepository
import com.quanoto.medikaynak.model.entity.PodcastEntity
import com.quanoto.medikaynak.model.event.LoadResolveLinkEvent
import com.quanoto.medikaynak.model.event.detail.article.CheckIfArticleSavedEvent
import com.quanoto.medikaynak.model.event.detail.article.LoadArticleDetailEvent
import com.quanoto.medikaynak.model.event.detail.article.RemoveArticleEvent
import com.quanoto.medikaynak.model.event.detail.article.SaveArticleEvent
import com.quanoto.medikaynak.model.event.literature.CheckIfLiteratureRequestedEvent
import com.quanoto.medikaynak.model.event.literature.RequestArticleLiteratureEvent
import com.quanoto.medikaynak.model.event.medipod.FavoritePodcastEvent
import com.quanoto.medikaynak.model.intent.LoadResolveArticleIntent
import com.quanoto.medikaynak.model.intent.NothingIntent
import com.quanoto.medikaynak.model.intent.detail.article.CheckIfArticleSavedIntent
import com.quanoto.medikaynak.model.intent.detail.article.FavoriteArticlePodcastIntent
import com.quanoto.medikaynak.model.intent.detail.article.LoadArticleDetailIntent
import com.quanoto.medikaynak.model.intent.detail.article.RemoveArticleIntent
import com.quanoto.medikaynak.model.intent.detail.article.SaveArticleIntent
import com.quanoto.medikaynak.model.intent.literature.CheckIfLiteratureRequestedIntent
import com.quanoto.medikaynak.model.intent.literature.RequestArticleLiteratureIntent
import com.quanoto.medikaynak.model.model.ArticleDetailModel
import com.quanoto.medikaynak.view.detail.article.ArticleDetailActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class ArticleDetailActivityViewModel @Inject constructor(
    private val articleRepository: ArticleRepository,
    private val resolveRepository: ResolveRepository,
    private val literatureRepository: LiteratureRepository,
    private val medipodRepository: MedipodRepository,
    view: ArticleDetailActivityView
) : AbstractViewModel<ArticleDetailModel, ArticleDetailActivityView>(view) {

    /**
     * Both flags start false and the list empty, so the initial model marks the article as neither
     * saved nor requested.
     */
    override fun initState(): ArticleDetailModel {
        // third property keeps its default value
        return ArticleDetailModel(Idle, emptyList(), saved = false, requested = false)
    }

    override fun toIntent(event: Event): Intent {
        // Each branch copies only ids or flags from the event. hasSideEffect is passed through
        // without being read here, and events of any other type fall to a NothingIntent for
        // ArticleDetailModel.
        return when (event) {
            is LoadResolveLinkEvent -> LoadResolveArticleIntent(event.payload, resolveRepository)
            is LoadArticleDetailEvent -> LoadArticleDetailIntent(event.articleId, articleRepository)
            is CheckIfArticleSavedEvent -> CheckIfArticleSavedIntent(
                event.articleId,
                articleRepository
            )
            is SaveArticleEvent -> SaveArticleIntent(event.articleId, articleRepository)
            is RemoveArticleEvent -> RemoveArticleIntent(event.articleId, articleRepository)

            is RequestArticleLiteratureEvent -> RequestArticleLiteratureIntent(
                event.articleId,
                event.hasSideEffect,
                literatureRepository
            )
            is CheckIfLiteratureRequestedEvent -> CheckIfLiteratureRequestedIntent(
                event.articleId, literatureRepository
            )

            is FavoritePodcastEvent -> {
                // A missing list under this key becomes an empty list, so the steps below never
                // see null. With an empty list, the current podcast is EMPTY and the filtered list
                // is empty too.
                val playList =
                    event.bundle.getParcelableArrayList<PodcastEntity>("bundle.args.podcast.playback.data")
                        ?: emptyList()
                // The first entry is taken as the current podcast, and the filter below keeps the
                // order of the rest.
                val currentPodcast = playList.firstOrNull() ?: PodcastEntity.EMPTY
                // Any later entry matching the current one in both id and contentType is dropped
                // as well. With current (5, A), the list [(5, A), (6, A), (5, A)] leaves only [(6,
                // A)].
                FavoriteArticlePodcastIntent(
                    currentPodcast,
                    playList.filter {
                        // Keeps every entry that differs from the current podcast in id or
                        // contentType. For example, with current (id 5, type A), (6, A) and
                        // (7, B) are both kept. The current entry itself is always dropped.
                        it.id != currentPodcast.id || it.contentType != currentPodcast.contentType
                    }, medipodRepository
                )
            }

            else -> NothingIntent<ArticleDetailModel>()
        }
    }
}
