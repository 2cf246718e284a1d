/*
 * Turns an AssetPositionsBannerClickAction into a flow: assetPositionsBannerClickFlow emits into
 * it, catchAndHandleThrowable gets assetPositionsBannerClickActionError as its handler, and catch
 * logs any throwable still escaping.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun AssetActionProcessor.assetPositionsBannerClickTransform(action: Action): Flow<Action> {

    // A wrong action type throws here, before either catch stage exists.
    val typedAction = action as AssetPositionsBannerClickAction
    val transformFlow = flow<Action> { assetPositionsBannerClickFlow(this, typedAction) }
    return transformFlow.catchAndHandleThrowable {
            assetPositionsBannerClickActionError(it) }
        .catch { e ->
            logAssetPositionsBannerClickUncaughtException(e, action)
        }
}
