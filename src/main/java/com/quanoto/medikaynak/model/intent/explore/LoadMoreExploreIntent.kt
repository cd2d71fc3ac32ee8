/*
 * Explore intent that passes the given cursor to the repository and tags its Operation state with
 * 2.
 */
package com.quanoto.medikaynak.model.intent.explore

import com.quanoto.medikaynak.common.repo.ExploreRepository

class LoadMoreExploreIntent(
    cursor: String? = null,
    exploreRepository: ExploreRepository
) : AbsExploreIntent(
    cursor, exploreRepository
) {
    override val state: Int
        get() = 2
}
