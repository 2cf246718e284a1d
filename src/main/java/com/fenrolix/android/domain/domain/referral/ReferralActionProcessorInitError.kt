/*
 * Handles an HTTP error from referral initialization as an extension on ReferralActionProcessor;
 * it accepts the exception and collector but emits nothing.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferralActionProcessor.referralActionProcessorInitError(
    error: HttpResponseException,
    collector: FlowCollector<Action>
) {
}
