/*
 * Triggers a status refresh on the owner's remote service and returns once it completes.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal class RefreshStatusJob(private val owner: DataRepository) {
    suspend fun runInScope(scope: CoroutineScope) {
        owner.remoteService.refreshStatus()
    }
}
