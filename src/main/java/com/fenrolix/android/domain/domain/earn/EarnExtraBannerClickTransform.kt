/*
 * Builds the effect flow for one banner click. Tracking runs inside a cold flow, so nothing
 * happens until the flow is collected. HTTP errors go to the click error handler, and the outer
 * catch logs whatever gets past catchHttpError.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class EarnExtraBannerClickTransform(
    private val processor: EarnActionProcessor,
) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        // Any other action type throws ClassCastException here, before the flow or its catch
        // handlers exist.
        val action = action as EarnExtraBannerClick
        return with(processor) {
            flow<Action> { trackEarnExtraBannerClick(processor, action) }
                .catchHttpError(errorHandler = { handleEarnExtraBannerClickError(it) })
        }.catch(EarnExtraBannerClickErrorLogger(action))
    }
}
