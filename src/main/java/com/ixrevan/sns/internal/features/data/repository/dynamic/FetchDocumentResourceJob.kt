/*
 * Fetches a document's remote data from the owner's document source, forwarding the action flag
 * and id unchanged.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.model.common.RemoteData

internal class FetchDocumentResourceJob(
    private val owner: DataRepository,
    private val isAction: Boolean,
    private val documentId: String,
) {
    suspend fun runSuspend(): Resource<RemoteData> = owner.documentRemote.fetchDocument(isAction, documentId)
}
