/*
 * Wraps a single call that makes the owning DataRepository apply its pending changes.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal class ApplyPendingChangesJob(private val owner: DataRepository) {
    suspend fun runInScope(scope: CoroutineScope) {
        owner.applyPendingChanges()
    }
}
