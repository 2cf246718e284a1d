package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle a close-symbol airdrop banner action.
 *
 * Updates the saved list of closed symbols and emits the success action with it.
 */
internal suspend fun AssetActionProcessor.emitAssetAirdropShareBannerClose(
    collector: FlowCollector<Action>,
    action: AssetAirdropShareBannerCloseAction
) {
    // The success action carries the list returned by the save call, not only the symbols closed
    // by this action.
    val symbols: List<String> = sharedPreferenceHelper.saveAirdropSymbolClosedList(
        action.user,
        AssetAirdropCloseSymbolsUpdater(action = action)
    )

    collector.emit(
        AssetAirdropShareBannerCloseSuccessAction(
            symbols
        )
    )
}
