/*
 * Supplies the select asset bottom sheet content in a ColumnScope: it reads the same
 * SelectAssetType and ExcludeCurrencies arguments as the full screen entry, builds the view model
 * through getSelectAssetViewModel, and renders SelectAssetBottomSheet. Argument parsing here must
 * stay in step with AppNavigationSelectAssetEntry.
 */
package com.fenrolix.android.prex.navigation

import android.os.Build
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.prex.presentations.base.getSelectAssetViewModel
import com.fenrolix.android.prex.presentations.ui.selectAsset.SelectAssetBottomSheet
import com.fenrolix.core.navigation.type.NavigationParamKey

internal object AppNavigationSelectAssetSheetEntry {
    /**
     * Missing arguments resolve to SelectAssetType.UNKNOWN and an empty exclude string, matching
     * the screen entry's defaults.
     */
    val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val arguments = backStackEntry.arguments
        val selectAssetType = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getSerializable overload is only available from API 33 (TIRAMISU).
                arguments?.getSerializable(
                    NavigationParamKey.SelectAssetType.key,
                    SelectAssetType::class.java,
                )
            } else {
                // Older releases use the untyped call with a nullable cast, so a missing key stays
                // null.
                arguments?.getSerializable(NavigationParamKey.SelectAssetType.key) as SelectAssetType?
            }
            ) ?: SelectAssetType.UNKNOWN

        val excludeCurrencies = arguments?.getString(NavigationParamKey.ExcludeCurrencies.key) ?: ""
        val viewModel = getSelectAssetViewModel(selectAssetType, excludeCurrencies)
        SelectAssetBottomSheet(
            viewModel,
        )
    }
}
