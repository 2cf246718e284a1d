/*
 * Maps a flow of wallet maps to ChangeWalletMap events. Collecting it collects upstream through a
 * WalletMapChangeCollector, so any exception from upstream is thrown from the caller's collect.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WalletMapChangeFlow(
    private val upstream: Flow<PrexMutableMap<String, WalletVO>>
) : Flow<EarnViewChange.ChangeWalletMap> {
    override suspend fun collect(collector: FlowCollector<EarnViewChange.ChangeWalletMap>) {
        upstream.collect(WalletMapChangeCollector(collector))
    }
}
