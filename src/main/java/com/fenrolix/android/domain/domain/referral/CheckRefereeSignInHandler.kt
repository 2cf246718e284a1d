/*
 * Runs the processor's referee sign-in check for one action, handing it this flow's collector so
 * anything it emits becomes the returned actions.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * [CheckRefereeSignInAction]을 처리하는 Handler.
 */
public class CheckRefereeSignInHandler(
    private val processor: ReferralActionProcessor,
) {
    public operator fun invoke(action: Action): Flow<Action> {
        return flow<Action> {
            // Any other action type fails this cast, and the catch below only prints the
            // exception.
            processor.checkRefereeSignIn(this, action as CheckRefereeSignInAction)
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
