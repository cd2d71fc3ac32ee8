/*
 * Explore intent that loads with no cursor and tags its Operation state with 1.
 */
package com.quanoto.medikaynak.model.intent.explore

import com.quanoto.medikaynak.common.repo.ExploreRepository

class LoadExploreIntent(
    exploreRepository: ExploreRepository
) : AbsExploreIntent(
    exploreRepository = exploreRepository
) {
    override val state: Int
        get() = 1
}
