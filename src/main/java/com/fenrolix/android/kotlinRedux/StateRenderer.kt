/*
 * Declares rendering of a given State, with a Boolean outcome.
 */
package com.fenrolix.android.kotlinRedux

interface StateRenderer {
    fun render(state: State): Boolean

}
