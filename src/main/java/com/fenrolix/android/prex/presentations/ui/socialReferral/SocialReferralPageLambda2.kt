/*
 * Wraps one call to socialReferralPageLambda0 as a function of a composer and an int, so the call
 * can be passed as a callback and run again later.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.runtime.Composer

internal class SocialReferralPageLambda2(
    private val ro: SocialReferralRO,
    private val action: SocialReferralUserAction,
    private val onClick: () -> Unit,
    private val onChange: (Any?) -> Unit,
    private val bits: Int,
    private val bits1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Every stored value is passed through unchanged, followed by the composer and force from
        // this call.
        socialReferralPageLambda0(this@SocialReferralPageLambda2.ro, this@SocialReferralPageLambda2.action, this@SocialReferralPageLambda2.onClick, this@SocialReferralPageLambda2.onChange, this@SocialReferralPageLambda2.bits, this@SocialReferralPageLambda2.bits1, composer, force)
    }
}
