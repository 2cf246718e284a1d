/*
 * Builds the effect flow for a PendingTpSlSetting click, casting the action first and logging any
 * failure through tpSlSettingErrorHandler without emitting a replacement.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// Effect: PendingTpSlSetting Click — log
internal fun AssetActionProcessor.tpSlSettingTransform(action: Action): Flow<Action?> {
    // A non-matching action makes this cast throw at call time, outside the catch.
    val typedAction = action as PendingTpSlSettingClickAction

    return flow<Action?> {
    }.catch { e ->
        tpSlSettingErrorHandler(e, action)
    }
}
