package com.fenrolix.core.base

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store

/**
 * Gives user actions and view models the store they dispatch to, and the name of the owner
 * (a view model's class name) that the store is reached through.
 */
interface StoreProvider<S : State> {
    val store: Store<out S>
    val name: String
}
