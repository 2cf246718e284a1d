/*
 * Marks the airdrop cache entry for one symbol and user as checked, saves it through the
 * processor's shared preference helper, then emits a success action.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropCacheItemVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns a copy of the cache item with specialChipClaimableSheetChecked set to true.
 */
val SaveSpecialChipClaimableCheckedCacheUpdate: (LaunchAirdropCacheItemVO) -> LaunchAirdropCacheItemVO = { cache ->
    cache.copy(specialChipClaimableSheetChecked = true)
}

suspend fun FlowCollector<Action>.saveSpecialChipClaimableCheckedFlow(
    processor: ChallengeActionProcessor,
    action: SaveSpecialChipClaimableCheckedAction
) {
    val update = with(processor) { processor.sharedPreferenceHelper.saveAirdropCache(
        action.symbol,
        action.user,
        SaveSpecialChipClaimableCheckedCacheUpdate
    ) }
    // The emitted action carries whatever saveAirdropCache returned.
    emit(LaunchAirdropCacheUpdateSuccessAction(update))
}
