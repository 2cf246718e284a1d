/*
 * Wraps an upstream action flow so that each collection passes through InitWalletCurrencyFilter,
 * and collectors receive only InitWalletCurrencyAction items.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitWalletCurrencyFlow : Flow<Action> {
    private var upstream: Flow<Action>

    constructor(upstream: Flow<Action>) {
        this.upstream = upstream
    }

    override suspend fun collect(collector: FlowCollector<Action>) {
        // The filter is applied per collect call, and the upstream flow itself is left unchanged.
        this.upstream.collect(collector = InitWalletCurrencyFilter(collector))
    }
}
