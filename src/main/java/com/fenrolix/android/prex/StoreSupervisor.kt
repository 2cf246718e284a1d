/*
 * Supervisor hooks that only log, each reporting the queue size and action class names.
 * maxBufferSize always reports 32.
 */
package com.fenrolix.android.prex

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ReducerSupervisor
import com.fenrolix.util.PrexLog

class StoreSupervisor internal constructor() : ReducerSupervisor {
    override val maxBufferSize: Int
        get() = 32

    /**
     * Logs the class of the queue's last element rather than the action argument, so queue.last()
     * needs a non-empty queue.
     */
    override fun onAdded(queue: List<Action>, action: Action) {
        PrexLog.d(
            "store supervisor",
            "added(queue size: ${queue.size}) ${queue.last()::class.java.simpleName}\n${queue.map { it::class.java.simpleName }}"
        )
    }

    override fun onHandled(queue: List<Action>, action: Action) {
        PrexLog.d("store supervisor", "handled(queue size: ${queue.size}) ${action::class.java.simpleName}")
    }

    override fun onError(error: Throwable, queue: List<Action>, action: Action) {
        PrexLog.w("store supervisor", "error occurred during handle ${action::class.java.simpleName}(queue size: ${queue.size}", throwable = error)
    }

    /**
     * Unlike onHandled, this also lists the class name of every queued action.
     */
    override fun onSuspended(queue: List<Action>, action: Action) {
        PrexLog.i("store supervisor", "suspended ${action::class.java.simpleName}(queue size: ${queue.size})\n${queue.map { it::class.java.simpleName }}")
    }
}
