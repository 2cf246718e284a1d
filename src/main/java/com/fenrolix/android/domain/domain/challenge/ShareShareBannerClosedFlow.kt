/*
 * Closes the share banner for each symbol in the action, merges each saved result into one cache
 * with plus, and emits a single success action.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropCacheVO
import com.fenrolix.android.entities.challenge.plus
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.shareShareBannerClosedFlow(
    processor: ChallengeActionProcessor,
    action: SaveShareBannerClosedAction
) {
    // If the action has no symbols, this empty cache is what gets emitted.
    var update = LaunchAirdropCacheVO.empty
    action.symbols.forEach {
        update += with(processor) { processor.sharedPreferenceHelper.saveAirdropCache(
            it,
            action.user,
            ShareBannerClosedCacheUpdate
        ) }
    }

    emit(LaunchAirdropCacheUpdateSuccessAction(update))
}
