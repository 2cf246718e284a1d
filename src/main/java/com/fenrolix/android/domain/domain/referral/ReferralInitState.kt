/*
 * Singleton referral state with no data, a subtype of ReferralState.
 */
package com.fenrolix.android.domain.domain.referral

object ReferralInitState : ReferralState()
