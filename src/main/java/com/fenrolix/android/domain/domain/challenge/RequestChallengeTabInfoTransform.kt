/*
 * Turns a RequestChallengeTabInfoAction into a flow of follow-up actions: the request runs inside
 * flow {}, HTTP errors become a failure emission, and other throwables are only printed.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun ChallengeActionProcessor.requestChallengeTabInfoTransform(action: Action): Flow<Action> {
    // The cast throws for any other action type, and it runs before the flow is built, so the
    // trailing catch does not cover it.
    return (action as RequestChallengeTabInfoAction).let { requestChallengeTabInfoAction ->
        flow<Action> { requestChallengeTabInfoActionFlow(this@requestChallengeTabInfoTransform, requestChallengeTabInfoAction) }.catchHttpError {
            emitRequestChallengeTabInfoFailure(this, requestChallengeTabInfoAction, it)
        }
    }.catch(requestChallengeTabInfoErrorLogger(action))
}
