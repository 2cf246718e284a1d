/*
 * Sealed base for every referral state, so when-expressions over it can be exhaustive.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.State

sealed class ReferralState: State() {
    companion object {
        const val name = "ReferralState"
    }
}
