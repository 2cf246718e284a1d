/*
 * Supplies the select asset screen: it reads the SelectAssetType and excluded currencies from the
 * back stack entry's arguments, builds the view model through getSelectAssetViewModel with them,
 * and renders SelectAssetPage. The bottom sheet entry parses the same keys the same way.
 */
package com.fenrolix.android.prex.navigation

import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.prex.presentations.base.getSelectAssetViewModel
import com.fenrolix.android.prex.presentations.ui.selectAsset.SelectAssetPage
import com.fenrolix.core.navigation.type.NavigationParamKey

internal object AppNavigationSelectAssetEntry {
    /**
     * A missing ExcludeCurrencies argument is passed on as an empty string, so
     * getSelectAssetViewModel never receives null.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val arguments = backStackEntry.arguments
        val selectAssetType = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the class-checked getSerializable overload; absent
                // arguments or an absent key give null, which becomes SelectAssetType.UNKNOWN.
                arguments?.getSerializable(
                    NavigationParamKey.SelectAssetType.key,
                    SelectAssetType::class.java,
                )
            } else {
                // Earlier API levels need the untyped call plus a nullable cast.
                arguments?.getSerializable(NavigationParamKey.SelectAssetType.key) as SelectAssetType?
            }
            ) ?: SelectAssetType.UNKNOWN

        val excludeCurrencies = arguments?.getString(NavigationParamKey.ExcludeCurrencies.key) ?: ""
        val viewModel = getSelectAssetViewModel(selectAssetType, excludeCurrencies)
        SelectAssetPage(viewModel)
    }
}
