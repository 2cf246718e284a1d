/*
 * Wraps the given search action in a one-element flow and emits it unchanged.
 */
package com.fenrolix.trade.domain.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ActionTransformer {
    suspend operator fun invoke(action: SearchAction): Flow<SearchAction> = flowOf(action)
}
