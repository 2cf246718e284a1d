/*
 * Payload-free singleton action; the referral reducer returns state unchanged for it.
 */
package com.fenrolix.android.domain.domain.referral

object ReferrerFirstTradeSuccessAction : ReferralAction()
