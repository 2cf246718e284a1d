/*
 * Turns a user-profile back-stack entry into the profile page by reading two string arguments from
 * its bundle.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.userProfile.UserProfilePage
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * The AnimatedContentScope receiver is not used in the body, and a null arguments bundle gives the
 * same empty strings as absent keys.
 */
@Composable
internal fun AnimatedContentScope.UserProfileDestination(it: NavBackStackEntry) {
    // A missing profile id or analytics location becomes an empty string.
    UserProfilePage(it.arguments?.getString(NavigationParamKey.ProfileId.key) ?: "", it.arguments?.getString(NavigationParamKey.AnalyticsEventLocation.key)?:"")
}
