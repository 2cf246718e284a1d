/*
 * Refreshes document status and the applicant in parallel, then signals the status channel if the
 * applicant's level name changed. The level name is read before and after the two jobs run in the
 * given scope, and pending changes are applied last. Any failure is logged and swallowed, so
 * callers never get an exception from this job.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.SnsLogger
import com.ixrevan.sns.internal.log.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class UpdateStatusAndApplicantJob(private val owner: DataRepository, private val isAction: Boolean) {
    suspend fun runInScope(scope: CoroutineScope) {
        try {
            // Snapshot of the level name before updating; it is null when the applicant has no
            // level.
            val level = owner.remoteService.fetchApplicant(forceReload = false).level?.name
            val jobs = listOf(
                scope.async { DataRepository.UpdateDocumentStatusJob(owner, isAction).runInScope(this) },
                scope.async { FetchApplicantJob(owner).runInScope(this) },
            )
            // Awaiting both jobs rethrows the first failure, which jumps to the catch and skips
            // the emit and applyPendingChanges.
            jobs.awaitAll()
            // A change is only reported when the reloaded level is known
            val levelChanged = owner.remoteService.fetchApplicant(forceReload = false).level?.name.let { it != level && it != null }
            SnsLogger.log("DataRepository", "level changed $levelChanged")
            if (levelChanged) {
                owner.statusChannel.emit(true)
            }
            owner.applyPendingChanges()
        } catch (throwable: Throwable) {
            SnsLogger.log("DataRepository", "updateDocumentStatusAndApplicant: isAction=$isAction, update error ${throwable.message}")
            AppLogger.v("DataRepository", "update exception: $throwable")
        }
    }

    internal class FetchApplicantJob(private val owner: DataRepository) {
        suspend fun runInScope(scope: CoroutineScope) {
            owner.remoteService.updateApplicant()
        }
    }
}
