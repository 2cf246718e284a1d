/*
 * Resolves a requested sub-state by class through the current state of an injected store.
 */
package com.fenrolix.android.prex.di.implement.redux

import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.domain.AppState
import kotlin.reflect.KClass

class AppStateFinder : StateFinder {

    /**
     * Must be assigned before findState is called, or access throws.
     */
    lateinit var store: Store<out AppState>

    override fun <T : State> findState(stateClass: KClass<T>): T {
        return store.state.findState(stateClass)
    }
}
