/*
 * Unfollows the action's profile through the community repository and emits UnfollowSuccessAction
 * for the same id.
 */
package com.fenrolix.android.domain.domain.userprofile

import kotlinx.coroutines.flow.FlowCollector

internal class UnfollowFlow(
    private val processor: UserProfileActionProcessor,
    private val action: RequestUnfollowAction,
) {
    suspend operator fun invoke(collector: FlowCollector<UnfollowSuccessAction>) {
        val communityRepository = processor.communityRepository
        val profileId = action.profileId
        // The emit below runs only after this call returns; if it throws, no success is emitted.
        communityRepository.unfollowUser(profileId)
        collector.emit(
            UnfollowSuccessAction(action.profileId)
        )
    }
}
