/*
 * Supplies the composable content for the asset destination, which obtains an AssetViewModel
 * through Hilt and renders AssetPage with it, without reading the back stack entry's arguments.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.asset.AssetPage
import com.fenrolix.android.prex.presentations.ui.asset.AssetViewModel

internal object AppNavigationAssetEntry {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AssetPage(hiltViewModel<AssetViewModel>())
    }
}
