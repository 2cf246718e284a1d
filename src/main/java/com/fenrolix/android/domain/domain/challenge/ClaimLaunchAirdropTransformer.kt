/*
 * Turns a ClaimLaunchAirdropAction into a cold flow of result actions. The processor performs the
 * claim inside flow, chained handlers turn its failures into actions, and a last catch logs
 * whatever is still thrown.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Handles Claim Launch Airdrop.

    It:

        * flow { ... } → performs the claim.

        * catchError { ... } → errors.

        * catchHttpError { ... } → HTTP-level handling.

        * catchAndHandleThrowable { ... } → fallback.

        * .catch { ... } → logs unexpected exceptions from the whole pipeline.
 */
internal class ClaimLaunchAirdropTransformer(
    private val processor: ChallengeActionProcessor
) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        // This cast throws ClassCastException for any other Action type when invoke is called,
        // before any flow exists.
        action as ClaimLaunchAirdropAction
        return with(processor) {
            // Handler order matters: each one sees only failures that earlier handlers did not
            // match or threw again, and the final catch only logs and emits nothing.
            flow<Action> { emitClaimLaunchAirdrop(action, processor) }
                .catchError<HttpResponseException> { handleClaimLaunchAirdropError(it) }
                .catchHttpError(true) { emitClaimLaunchAirdropFailure(processor, action, it) }
                .catchAndHandleThrowable { emitClaimLaunchAirdropError(action, it) }
                .catch { error ->
                    ClaimActionErrorLogger(action).log(error)
                }
        }
    }

}
