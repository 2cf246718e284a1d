/*
 * Opens the earn page, forwarding the back stack entry's whole arguments bundle, or a new empty
 * Bundle when there is none, so EarnPage never receives null.
 */
package com.fenrolix.android.prex.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.ui.earn.EarnPage

@Composable
internal fun EarnPageRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    EarnPage(
        bundle = navBackStackEntry.arguments ?: Bundle()
    )
}
