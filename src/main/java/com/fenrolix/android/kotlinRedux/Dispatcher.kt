/*
 * A single-method functional interface, so a dispatcher can be a lambda.
 */
package com.fenrolix.android.kotlinRedux

fun interface Dispatcher {
    fun dispatch(action: Action)
}
