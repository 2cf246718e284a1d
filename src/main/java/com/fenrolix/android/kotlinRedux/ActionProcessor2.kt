/*
 * Contract mapping one action to a flow of actions.
 */
package com.fenrolix.android.kotlinRedux

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface ActionProcessor2<ACTION> {
    suspend fun apply(action: ACTION): Flow<ACTION>
    /**
     * By default, emits only the given action.
     */
    suspend fun next(action: ACTION): Flow<ACTION> = flowOf(action)
}
