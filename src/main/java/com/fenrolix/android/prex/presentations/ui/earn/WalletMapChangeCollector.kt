/*
 * Wraps each received wallet map, keyed by String, in a ChangeWalletMap and emits it downstream,
 * so wallet updates arrive as EarnViewChange events.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.FlowCollector

internal class WalletMapChangeCollector(
    private val downstream: FlowCollector<EarnViewChange.ChangeWalletMap>
) : FlowCollector<PrexMutableMap<String, WalletVO>> {
    override suspend fun emit(value: PrexMutableMap<String, WalletVO>) {
        downstream.emit(EarnViewChange.ChangeWalletMap(value))
    }
}
