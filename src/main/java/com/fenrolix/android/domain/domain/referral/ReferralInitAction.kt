/*
 * Singleton referral action with no payload, so every use is the same instance.
 */
package com.fenrolix.android.domain.domain.referral

object ReferralInitAction : ReferralAction()
