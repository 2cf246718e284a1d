/*
 * Shows the APR banners in a bottom sheet. Tapping an item first forwards its index and the item
 * to onClickItem, then closes the sheet through the controller.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composable

import com.fenrolix.core.overlay.SheetController

@Composable
internal fun WayToGainAprBoxBanners(
    aprBanners: EarnTabOverviewRO.AprBanners,
    onClickItem: (Int, EarnTabOverviewRO.AprBanners.AprBannerItem) -> Unit,
    sheetController: SheetController
) {
    AprBannerBottomSheet(
        aprBanners = aprBanners.banners,
        onClickItem = { index, item ->
            onClickItem(index, item)
            sheetController.closeSheet()
        }
    )
}
