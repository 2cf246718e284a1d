/*
 * Fetches level data from the owner's level source; levelName may be null and is forwarded as is.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.model.common.RemoteData

internal class FetchLevelResourceJob(private val owner: DataRepository, private val isAction: Boolean, private val levelName: String?) {
    suspend fun runSuspend(): Resource<RemoteData> = owner.levelRemote.fetchLevel(isAction, levelName)
}
