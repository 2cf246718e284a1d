/*
 * Debug-logs any failure during Flipster Spark stake initialization with the exception text.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.core.Logger

internal class AddStakeFlipsterSparkInitializeErrorLogger {
    fun log(e: Throwable) {
        Logger.d("Failed to AddStake on AddStakeFlipsterSparkInitializeAction. details : $e")
    }
}
