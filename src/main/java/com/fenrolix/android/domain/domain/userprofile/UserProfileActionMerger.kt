/*
 * Turns the incoming action stream into the profile's output actions by giving it to ten
 * transformers held on the processor and merging their outputs into one flow. Actions from
 * different transformers come out in the order they are emitted, not in list order.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class UserProfileActionMerger(
    private val scope: CoroutineScope, // Injected CoroutineScope
    private val processor: UserProfileActionProcessor
) : (Flow<Action>) -> Flow<Action> {

    /**
     * Each transformer receives the upstream flow itself, so each one collects it on its own when
     * the merged flow is collected.
     */
    override fun invoke(upstream: Flow<Action>): Flow<Action> {
        val shared = upstream.shareIn(scope, started = SharingStarted.Eagerly, replay = 0)

        // Every transformer is applied to the incoming flow and the results are merged.
        return listOf(
            processor.requestUserProfile,
            processor.openSocialLinkAction,
            processor.updateUserProfileVisibility,
            processor.requestTradingActivity,
            processor.requestMySettings,
            processor.requestFollow,
            processor.requestUnfollow,
            processor.updateFollowNotifications,
            processor.requestFollowers,
            processor.requestFollowing
        ).map { it(upstream) }.merge()
    }
}
