/*
 * A dispatcher over a generic action type that is not a fun interface.
 */
package com.fenrolix.android.kotlinRedux

interface Dispatcher2<ACTION> {
    fun dispatch(action: ACTION)
}
