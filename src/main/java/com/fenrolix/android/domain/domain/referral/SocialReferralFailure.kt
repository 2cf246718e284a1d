package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits error action for failed social referral campaign request.
 */
private suspend fun FlowCollector<Action>.emitSocialReferralFailure() {
    // A single payload-free action is emitted, so the failure cause is not carried.
    emit(RequestSocialReferralFailedAction)
}
