/*
 * Holds two strings and an int so that each invoke repeats the socialReferralPageLambda1 call with
 * them, plus the composer and force it is given.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.runtime.Composer

internal class SocialReferralPageLambda9(
    private val firstText: String,
    private val secondText: String,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        socialReferralPageLambda1(this@SocialReferralPageLambda9.firstText, this@SocialReferralPageLambda9.secondText, this@SocialReferralPageLambda9.changed, composer, force)
    }
}
