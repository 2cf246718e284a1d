/*
 * Exposes a source action flow as a flow of only TOTPVerifyAction values; each collect starts a
 * new collection of the source through TotpVerifyActionFilter.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TotpVerifyActionFlow(
    private val source: Flow<Action>,
) : Flow<TOTPVerifyAction> {
    override suspend fun collect(collector: FlowCollector<TOTPVerifyAction>) {
        source.collect(TotpVerifyActionFilter(collector))
    }
}
