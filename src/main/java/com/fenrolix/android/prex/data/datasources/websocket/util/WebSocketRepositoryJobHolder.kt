/*
 * Holds the coroutine jobs of a WebSocket repository so that one repository can track, check and
 * cancel its connection, message and request work. Every scope made by WebSocketScope runs under
 * the same supervisor job, and onDispose cancels that job.
 */
package com.fenrolix.android.prex.data.datasources.websocket.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

interface WebSocketRepositoryJobHolder {
    val supervisorJob: Job
    var connectionJob: Job?
    var disconnectionJob: Job?
    var messageJob: Job?
    var noMessageErrorJob: Job?
    var snapshotMissingJob: Job?
    var requestIntervalDataJob: Deferred<Boolean>?
    var requestOrderBookJob: Deferred<Boolean>?
    var requestTickerJob: Deferred<Boolean>?
    var requestSpotDetailJob: Deferred<Boolean>?
    var requestPSwapDetailJob: Deferred<Boolean>?

    val connectionJobRunning: Boolean
        get() = connectionJob != null && connectionJob?.isCompleted == false

    /**
     * False when the slot is null or its job has completed; connectionJobRunning follows the same
     * rule.
     */
    val disconnectionJobRunning: Boolean
        get() = disconnectionJob != null && disconnectionJob?.isCompleted == false

    /**
     * Cancelling the parent cancels every coroutine started in a scope from WebSocketScope, and
     * those scopes cannot start new work afterwards.
     */
    fun onDispose() {
        supervisorJob.cancel()
    }

    /**
     * Because the parent is a supervisor job, one failing child does not cancel its siblings.
     */
    fun WebSocketScope(dispatcher: CoroutineDispatcher) = CoroutineScope(dispatcher + supervisorJob)
}
