/*
 * Passes through the trading pause notice URL from the remote config repository.
 */
package com.fenrolix.android.domain.domain.asset

internal suspend fun tradingPauseNoticeUrlDeferred(processor: AssetActionProcessor) = processor.remoteConfigRepository.tradingPauseNoticeUrl()
