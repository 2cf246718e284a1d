/*
 * Holds a lookup from state class to suspend reducer, which folds a domain state into the share
 * page's view object.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.share

import com.fenrolix.challenge.domain.launchAirdrop.share.LaunchAirdropShareLoadedState
import com.fenrolix.challenge.entities.LaunchAirdropSharePageVO
import kotlin.reflect.KClass

object ViewChangeReducers {
    private val dataLoaded: suspend (state: Any, vo: LaunchAirdropSharePageVO) -> LaunchAirdropSharePageVO =
        { state, vo ->
            state as LaunchAirdropShareLoadedState

            vo.copy(
                shareVO = state.shareVO,
                referrerVO = state.referrerVO,
            )
        }

    val changeReducers: Map<KClass<*>, suspend (Any, LaunchAirdropSharePageVO) -> LaunchAirdropSharePageVO> = mapOf(
        LaunchAirdropShareLoadedState::class to dataLoaded,
    )
}
