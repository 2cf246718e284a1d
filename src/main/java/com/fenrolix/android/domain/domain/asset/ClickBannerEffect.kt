/*
 * Runs a banner-click action through AssetClickBannerCollector, which emits into this flow, and
 * logs exceptions instead of rethrowing them.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ClickBannerEffect(
    private val processor: AssetActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> {
        // The cast happens before the flow starts, so a wrong action type throws to the caller.
        val action = action as AssetClickBannerAction
        return flow<Action> {
            AssetClickBannerCollector(action, processor)(this)
        }.catch { e ->
            ClickBannerUncaughtLogger(action).log(e)
        }
    }
}
