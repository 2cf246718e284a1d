/*
 * Asks the owner's status channel for the outcome, forwarding the action flag and returning its
 * Resource.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.internal.features.data.model.common.Outcome

internal class FetchOutcomeJob(private val owner: DataRepository, private val isAction: Boolean) {
    suspend fun runSuspend(): Resource<Outcome> = owner.statusChannel.fetchOutcome(isAction)
}
