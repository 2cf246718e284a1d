package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Turns a RequestWeeklyLeaderBoardAction into the weekly leaderboard request flow,
 * with HTTP errors, handled errors and uncaught exceptions caught.
 *
 * @param processor AuthActionProcessor that runs the request and handles its HTTP errors.
 */
internal class WeeklyLeaderboardActionTransformer(
    private val processor: AuthActionProcessor,
) {
    /**
     * Throws ClassCastException for any other action type at call time, before the flow exists, so
     * none of the catch stages below handle it.
     */
    operator fun invoke(action: Action) =
        with(action as RequestWeeklyLeaderBoardAction) {
            with(processor) {
                flow<Action> {
                    processor.emitWeeklyLeaderboard(this)
                }.catchHttpError { requestWeeklyLeaderboardHttpErrorHandler(it) }
            }.catchAndHandleError<Throwable> {
                requestWeeklyLeaderboardErrorHandler(it)
            }.catch {
                // Logs and emits nothing, so the flow completes normally instead of passing the
                // exception on to the collector.
                ActionErrorLogger(action).log(it)
            }
        }
}
