/*
 * Turns an AssetPositionsBannerCloseAction into a flow: the flow block calls
 * assetPositionsBannerCloseFlow, catchAndHandleThrowable gets assetPositionsBannerCloseActionError
 * as its handler, and catch logs any throwable still escaping.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun assetPositionsBannerCloseTransform(action: Action): Flow<Action> {

    // A wrong action type throws here, before either catch stage exists.
    val typedAction = action as AssetPositionsBannerCloseAction
    val transformFlow = flow<Action> { assetPositionsBannerCloseFlow(typedAction) }
    return transformFlow.catchAndHandleThrowable {
            assetPositionsBannerCloseActionError(it) }
        .catch { e ->
            logAssetPositionsBannerCloseUncaughtException(e, action)
        }
}
