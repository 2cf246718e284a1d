/*
 * Exposes a NavDestinationMapper to composables through a composition local.
 */
package com.fenrolix.navigation

import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.android.domain.navigation.NavDestinationMapper

/**
 * Reading it with no enclosing provider throws an IllegalStateException from error().
 */
val LocalNavigationDestinationMapper = compositionLocalOf<NavDestinationMapper> { error("No NavigationDestinationMapper provided") }
