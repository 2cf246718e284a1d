/*
 * Turns a lazy-loading request action into a cold flow of result actions. Failures go first to
 * requestLazyLoadingPrivateDataErrorHandler, and anything left over goes to a logger.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.FavoriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LazyLoadingActionTransformer(
    private val processor: TradeHomeActionProcessor,
    private val favoriteRepository: FavoriteRepository,
) {
    fun transform(action: Action): Flow<Action> {
        // Only lazy loading requests are routed here; anything else fails the cast.
        action as RequestTradeHomeLazyLoadingDataAction
        return flow<Action> { collectLazyLoadingPrivateData(processor, favoriteRepository) }
            .catchAndHandleThrowable { requestLazyLoadingPrivateDataErrorHandler(it) }
            .catch { LazyLoadingUncaughtExceptionLogger(action).log(it) }
    }
}
