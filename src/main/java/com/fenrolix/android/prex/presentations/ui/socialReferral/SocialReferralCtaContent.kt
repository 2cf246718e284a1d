/*
 * Chooses what is drawn inside a referral call-to-action button: a loading indicator while either
 * pending flag on the supplied object is set, otherwise its label text.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.LoadingContent
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal class SocialReferralCtaContent(private val ro: SocialReferralRO) {
    @Composable
    @JvmSuppressWildcards
    operator fun invoke(buttonScope: ButtonScope) {
        // Show a spinner while a join or claim request is in flight
        if (ro.isAwaitingCampaignJoinResponse || ro.isAwaitingClaimRewardResponse) {
            buttonScope.LoadingContent()
        } else {
            // Reached only when both pending flags are false.
            buttonScope.TextOnlyContent(text = ro.ctaLabel)
        }
    }
}
