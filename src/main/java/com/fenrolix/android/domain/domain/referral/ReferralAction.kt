/*
 * Sealed root of the referral actions, so a when over them can be exhaustive.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action

sealed class ReferralAction: Action()
