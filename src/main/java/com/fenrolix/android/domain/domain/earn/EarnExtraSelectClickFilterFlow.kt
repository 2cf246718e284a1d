/*
 * Narrows an action flow to EarnExtraSelectClick actions, passing each match on in upstream order
 * and dropping the rest; every collection collects upstream once.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class EarnExtraSelectClickFilterFlow(private val upstream: Flow<Action>) : Flow<EarnExtraSelectClick> { override suspend fun collect(collector: FlowCollector<EarnExtraSelectClick>) { upstream.collect { if (it is EarnExtraSelectClick) collector.emit(it) } } }
