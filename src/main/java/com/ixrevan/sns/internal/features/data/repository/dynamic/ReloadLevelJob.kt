/*
 * Reloads level data through the owner's level service, suspending until the reload returns.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineScope

internal class ReloadLevelJob(private val owner: DataRepository) {
    suspend fun runInScope(scope: CoroutineScope) {
        owner.levelService.reload()
    }
}
