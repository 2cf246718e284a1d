/*
 * Returns a dispatcher that wraps the next dispatcher, with access to the store.
 */
package com.fenrolix.android.kotlinRedux

interface Middleware<S : State> {
    fun create(store: Store<S>, dispatcher: Dispatcher): Dispatcher
}
