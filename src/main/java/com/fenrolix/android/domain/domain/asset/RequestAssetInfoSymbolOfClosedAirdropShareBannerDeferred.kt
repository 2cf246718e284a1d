/*
 * Loads the closed airdrop symbol list for the action's user through the shared-preference helper.
 */
package com.fenrolix.android.domain.domain.asset

internal suspend fun symbolOfClosedAirdropShareBannerDeferred(processor: AssetActionProcessor, action: RequestAssetInfoAction) = with(processor) { sharedPreferenceHelper.loadAirdropSymbolClosedList(action.user) }
