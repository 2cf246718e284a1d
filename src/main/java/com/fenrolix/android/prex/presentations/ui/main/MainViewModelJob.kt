/*
 * Runs at most one tracked coroutine in the given scope: new work either replaces the current job
 * or is skipped while it is still active.
 */
package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.android.kotlinUtils.extension.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class MainViewModelJob(
        val scope : CoroutineScope
) {
    var job : Job? = null
    /**
     * Cancels the previous job before launching, so only the newest action keeps its reference in
     * job.
     */
    fun cancelAndRegister(context : CoroutineContext = EmptyCoroutineContext, action : suspend CoroutineScope.() -> Unit) {
        val oldJob = job
        oldJob?.cancel()
        job = scope.launch(context) { action() }
    }

    /**
     * Launches only when no job exists or the last one has finished or been cancelled; otherwise
     * the action is dropped, not queued.
     */
    fun runIfNotActive(action : suspend CoroutineScope.() -> Unit) {
        val oldJob = job
        if (oldJob == null || oldJob.isActive.not()) {
            job = scope.launch { action() }
        }
    }

    fun cancel() {
        job?.cancel()
    }

    fun isActive() : Boolean {
        // False when no job was ever launched.
        return job?.isActive.orFalse()
    }


}
