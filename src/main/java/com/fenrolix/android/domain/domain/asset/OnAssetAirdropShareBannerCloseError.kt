package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs an exception raised while closing the airdrop share banner.
 */
internal suspend fun onAssetAirdropShareBannerCloseError(
    collector: FlowCollector<Action>,
    throwable: Throwable
) {
    // Only the message is logged, and a null message prints as "null". Nothing is emitted, so no
    // failure action follows.
    Logger.w(
        "Assets",
        "assetAirdropShareBannerClose exception ${throwable.message}"
    )
}
