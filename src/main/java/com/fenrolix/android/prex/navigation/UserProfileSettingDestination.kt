/*
 * Renders the user profile settings screen for its navigation route by calling
 * UserProfileSettingPage, which gets nothing from the back-stack entry.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.userProfile.setting.UserProfileSettingPage

internal object UserProfileSettingDestination {
    @Composable
    operator fun invoke(
        srScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        UserProfileSettingPage()
    }
}
