/*
 * Combines the header, order form content and preview sheet into one sheet state. Its empty value
 * is built from each part's empty value, so the form starts with its placeholder shown.
 */
package com.fenrolix.order.presentation.holding.spot

import com.fenrolix.order.presentation.holding.spot.header.SpotOrderHeaderRO
import com.fenrolix.order.presentation.holding.spot.preview.SpotOrderPreviewSheetRO

data class SpotOrderSheetContentRO(
    val headerRO: SpotOrderHeaderRO,
    val orderContentRO: SpotOrderContentRO,
    val previewRO: SpotOrderPreviewSheetRO
) {
    companion object {
        val empty: SpotOrderSheetContentRO = SpotOrderSheetContentRO(
            SpotOrderHeaderRO.empty,
            SpotOrderContentRO.empty,
            SpotOrderPreviewSheetRO.empty
        )
    }
}
