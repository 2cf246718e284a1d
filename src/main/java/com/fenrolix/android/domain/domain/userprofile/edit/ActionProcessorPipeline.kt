/*
 * Turns a flow of incoming actions into one flow of resulting actions by handing the same input
 * flow to five processor handlers and merging whatever they emit.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class ActionProcessorPipeline(
    private val scope: CoroutineScope,
    private val processor: EditUserProfileActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(actions: Flow<Action>): Flow<Action> {
        val sharedFlow = actions.shareIn(scope, SharingStarted.Eagerly)
        // merge collects all five flows concurrently, so their outputs interleave in the order
        // they are emitted, not the order listed.
        return merge(
            processor.initUserProfile(actions),
            processor.inputNickname(actions),
            processor.inputSocialLink(actions),
            processor.showNicknameErrorView(actions),
            processor.saveUserProfileAction(actions)
        )
    }
}
