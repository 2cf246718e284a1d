/*
 * Prints an uncaught throwable with its action; tpSlSettingTransform calls this from its catch.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

// Effect: PendingTpSlSetting Click — catch
internal fun tpSlSettingErrorHandler(e: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
