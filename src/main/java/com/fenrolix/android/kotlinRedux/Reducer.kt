/*
 * A functional interface that computes the next state from the current state and an action.
 */
package com.fenrolix.android.kotlinRedux

fun interface Reducer<S : State> {
    fun reduce(state: S, action: Action): S
}
