/*
 * Exposes a source action flow as a flow of only EmailVerifyAction values; each collect starts a
 * new collection of the source through EmailVerifyActionFilter.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmailVerifyActionFlow(private val source: Flow<Action>) : Flow<EmailVerifyAction> {
    override suspend fun collect(collector: FlowCollector<EmailVerifyAction>) {
        source.collect(EmailVerifyActionFilter(collector))
    }
}
