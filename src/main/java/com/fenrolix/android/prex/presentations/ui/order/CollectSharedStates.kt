/*
 * Renders every state from the Store2 passed in, reading its sharedFlow with no type filter and
 * skipping consecutive equal states; the parameter shadows the view model's own store.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun BaseViewModel.collectSharedStates(
    store: Store2<out State, *>,
) {
    store.sharedFlow
        .distinctUntilChanged { old, new ->
            old == new
        }.collect {
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
            render(it)
        }
}
