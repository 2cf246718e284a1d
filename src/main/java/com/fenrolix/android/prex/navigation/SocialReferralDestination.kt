/*
 * Navigation destination that reads the campaign name and code from the back stack entry's
 * arguments and passes both to SocialReferralPage.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.socialReferral.SocialReferralPage
import com.fenrolix.core.navigation.type.NavigationParamKey

object SocialReferralDestination {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // A missing arguments bundle or key yields an empty string, so the page always receives
        // non-null values.
        val campaignName = navBackStackEntry.arguments?.getString(NavigationParamKey.CampaignName.key) ?: ""
        val code = navBackStackEntry.arguments?.getString(NavigationParamKey.Code.key) ?: ""
        SocialReferralPage(campaignName, code)
    }
}
