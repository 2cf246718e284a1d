/*
 * Builds a cold flow that runs shareShareBannerClosedFlow for the action when collected. Failures
 * go first to catchAndHandleThrowable with shareShareBannerClosedErrorHandler, and any throwable
 * still raised goes to SaveShareBannerClosedErrorLogger.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SaveShareBannerClosedTransformer(private val processor: ChallengeActionProcessor) {
    fun transform(action: Action) = flow<Action> { shareShareBannerClosedFlow(processor, action as SaveShareBannerClosedAction) }.catchAndHandleThrowable { shareShareBannerClosedErrorHandler(it) }.catch { SaveShareBannerClosedErrorLogger(action)(this, it) }
}
