/*
 * Builds a ready Store from EmptyAppReducer and EmptyAppState, with an empty list and a scope on
 * EmptyCoroutineContext, which gets a fresh Job but no dispatcher.
 */
package com.fenrolix.core.redux

import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.domain.EmptyAppReducer
import com.fenrolix.core.domain.EmptyAppState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

val PreviewStore: Store<EmptyAppState> = run {
  Store(
    EmptyAppReducer,
    EmptyAppState,
    emptyList(),
    CoroutineScope(EmptyCoroutineContext)
  )
}
