/*
 * Gives a default holder where every job slot starts as null and is set and read by the caller.
 */
package com.fenrolix.android.prex.data.datasources.websocket.util

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Each call returns a separate holder with its own supervisor job, so disposing one holder leaves
 * the others untouched.
 */
fun WebSocketRepositoryJobHolder(): WebSocketRepositoryJobHolder = object : WebSocketRepositoryJobHolder {
    // Created with no parent, so only onDispose on this holder cancels it.
    override val supervisorJob: CompletableJob = SupervisorJob()
    override var connectionJob: Job? = null
    override var disconnectionJob: Job? = null
    override var messageJob: Job? = null
    override var noMessageErrorJob: Job? = null
    override var snapshotMissingJob: Job? = null
    override var requestIntervalDataJob: Deferred<Boolean>? = null
    override var requestOrderBookJob: Deferred<Boolean>? = null
    override var requestTickerJob: Deferred<Boolean>? = null
    override var requestSpotDetailJob: Deferred<Boolean>? = null
    override var requestPSwapDetailJob: Deferred<Boolean>? = null
}
