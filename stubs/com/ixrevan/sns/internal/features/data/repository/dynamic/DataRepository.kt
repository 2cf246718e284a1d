// Stand-in for the identity-verification SDK's applicant data repository (the SDK is not served): no server; state is kept in memory.
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.model.common.Outcome
import com.ixrevan.sns.internal.features.data.model.common.RemoteData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

sealed class Resource<out T> {
    data class Success<T>(val data: T) : Resource<T>()
    data class Error(val error: Throwable) : Resource<Nothing>()
}

internal class DataRepository {
    val documentRemote = DocumentRemote()
    val levelRemote = LevelRemote()
    val statusChannel = StatusChannel()
    val remoteService = RemoteService()
    val levelService = LevelService()

    private val pendingChanges = mutableListOf<suspend () -> Unit>()

    /**
     * Runs the changes queued so far, once each, in the order they were queued.
     */
    suspend fun applyPendingChanges() {
        val changes = synchronized(pendingChanges) { pendingChanges.toList().also { pendingChanges.clear() } }
        changes.forEach { it() }
    }

    class DocumentRemote {
        suspend fun fetchDocument(isAction: Boolean, documentId: String): Resource<RemoteData> =
            Resource.Success(RemoteData(id = documentId))
    }

    class LevelRemote {
        suspend fun fetchLevel(isAction: Boolean, levelName: String?): Resource<RemoteData> =
            Resource.Success(RemoteData(id = levelName))
    }

    class StatusChannel {
        private val levelChanges = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
        private var lastLevelChanged = false

        suspend fun fetchOutcome(isAction: Boolean): Resource<Outcome> =
            Resource.Success(Outcome(isAction = isAction, levelChanged = lastLevelChanged))

        suspend fun emit(levelChanged: Boolean) {
            lastLevelChanged = levelChanged
            levelChanges.emit(levelChanged)
        }
    }

    class RemoteService {
        private var applicant = Applicant()

        suspend fun refreshStatus() {}

        suspend fun fetchApplicant(forceReload: Boolean): Applicant = applicant

        suspend fun updateApplicant() {
            applicant = applicant.copy()
        }
    }

    class LevelService {
        suspend fun reload() {}
    }

    data class Applicant(val level: Level? = null) {
        data class Level(val name: String? = null)
    }

    internal class UpdateDocumentStatusJob(private val owner: DataRepository, private val isAction: Boolean) {
        suspend fun runInScope(scope: CoroutineScope) {
            owner.remoteService.refreshStatus()
        }
    }
}
