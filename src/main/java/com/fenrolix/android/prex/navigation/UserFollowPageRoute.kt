/*
 * Maps a navigation destination to UserFollowPage with no arguments, leaving the animation scope
 * and back stack entry unused.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.ui.userProfile.follow.UserFollowPage

@Composable
internal fun UserFollowPageRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    UserFollowPage()
}
