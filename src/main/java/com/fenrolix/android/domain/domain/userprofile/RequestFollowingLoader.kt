/*
 * Fetches one page of the users a profile follows, using the request's after cursor, and emits one
 * success action.
 */
package com.fenrolix.android.domain.domain.userprofile

import kotlinx.coroutines.flow.FlowCollector

internal class RequestFollowingLoader(
    private val processor: UserProfileActionProcessor,
    private val action: RequestFollowingAction
): suspend (FlowCollector<RequestFollowingSuccessAction>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RequestFollowingSuccessAction>) {
        val followingContainer = processor.communityRepository.getFollowing(
            userId = action.profileId,
            cursor = action.after
        )
        // isInitialPage is true only when after is null, as on a first request with no cursor, and
        // false once a cursor is given; hasNext and users pass straight through from the
        // repository's container.
        collector.emit(
            RequestFollowingSuccessAction(
                profileId = action.profileId,
                isInitialPage = action.after == null,
                hasNext = followingContainer.hasNext,
                users = followingContainer.users
            )
        )
    }
}
