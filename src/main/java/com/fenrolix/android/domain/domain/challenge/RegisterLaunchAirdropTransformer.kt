package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Handles Register Launch Airdrop.
 *    It uses:
 *      * flow{...} to start the processing.
 *      * catchError{...} for errors.
 *      * catchHttpError{...} for HTTP errors.
 *      * catchAndHandleThrowable{...} for fallback.
 *      * catch{...} to log uncaught exceptions at the end (RegisterActionErrorLogger).
 * Only RegisterLaunchAirdropAction is expected to reach this class.
 */
internal class RegisterLaunchAirdropTransformer(
    private val processor: ChallengeActionProcessor
) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        // Any other action type throws ClassCastException here, outside the flow, so no handler
        // below catches it.
        action as RegisterLaunchAirdropAction
        return with(processor) {
            // The trailing catch sees only exceptions that get past the earlier handlers; after
            // logging, the flow ends without emitting anything further.
            flow<Action> { handleRegisterLaunchAirdrop(this, action) }
                .catchError<HttpResponseException> { handleRegisterLaunchAirdropError(this, it) }
                .catchHttpError { emitRegisterLaunchAirdropError(this, it, action) }
                .catchAndHandleThrowable { emitRegisterLaunchAirdropFailure(this, it) }
                .catch { error ->
                    RegisterActionErrorLogger(action).log(error)
                }
        }
    }

}
