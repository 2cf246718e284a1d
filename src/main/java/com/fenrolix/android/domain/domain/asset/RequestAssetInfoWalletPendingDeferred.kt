/*
 * Fetches pending wallet data; any exception from the repository is caught and
 * WalletPendingVO.empty is returned instead.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.wallet.WalletPendingVO

internal suspend fun walletPendingDeferred(processor: AssetActionProcessor): WalletPendingVO {
    return runCatching {
        processor.walletRepository.getWalletPending()
    }.getOrDefault(WalletPendingVO.empty)
}
