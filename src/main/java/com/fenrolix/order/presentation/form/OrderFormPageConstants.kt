/*
 * Fixed dp sizes for parts of the order form layout, plus one padding derived from them.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.ui.unit.dp

object OrderFormPageConstants {
    val priceBoxHeight = 80.dp
    val contentTopBannerHeight = 28.dp
    val contentsTabHeight = 40.dp
    val bottomSheetHeight = 245.dp
    val bottomSheetHeightForSmallScreen = 233.dp
    val bottomSheetInputFieldsOrderTriggerPriceHeight = 64.dp
    val bottomSheetInputFieldsOrderTriggerFieldHeight = 76.dp
    val bottomSheetInputFieldsOrderTriggerFieldWithErrorHeight = 92.dp


    val topAppBar = 43.dp
    val extraSpace = 16.dp

    /**
     * Sum of banner, tab, app bar and extra space: 28 + 40 + 43 + 16 = 127.dp.
     */
    val feedPullToRefreshIndicatorTopPadding =
        contentTopBannerHeight + contentsTabHeight + topAppBar + extraSpace
}
