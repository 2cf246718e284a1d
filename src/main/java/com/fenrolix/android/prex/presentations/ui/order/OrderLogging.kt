/*
 * Arms a three-second warning after a market order is submitted, using shared top-level state; a
 * newer submit cancels the pending warning and tracks its own position.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

var positionUpdateLoggingJob: Job? = null
var submittedPositionId: String? = null

fun onMarketOrderSubmit(
    coroutineScope: CoroutineScope,
    positionId: String,
) {
    // Cancelling first means a newer submit replaces any pending warning.
    positionUpdateLoggingJob?.cancel()
    submittedPositionId = positionId
    positionUpdateLoggingJob = coroutineScope.launch {
        delay(3000L)
        PrexLog.w("Position", "Position is not added after order submit", "QA-1221")
        // Cleared only after the warning is logged.
        submittedPositionId = null
    }
}
