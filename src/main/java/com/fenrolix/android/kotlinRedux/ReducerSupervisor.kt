/*
 * Callbacks that receive the current action list and the affected action when an action is added,
 * suspended, handled or fails. The companion offers a default buffer size of 32 for maxBufferSize.
 */
package com.fenrolix.android.kotlinRedux

interface ReducerSupervisor {

    val maxBufferSize: Int

    fun onAdded(actions: List<Action>, action: Action)

    fun onSuspended(actions: List<Action>, action: Action)

    fun onHandled(actions: List<Action>, action: Action)

    fun onError(throwable: Throwable, actions: List<Action>, action: Action)

    companion object {
        const val defaultBufferSize = 32
    }

}
