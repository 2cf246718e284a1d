/*
 * Groups the handlers for the sheet's header, order form content and preview, matching the three
 * parts of SpotOrderSheetContentRO.
 */
package com.fenrolix.order.presentation.holding.spot

import com.fenrolix.order.presentation.holding.spot.header.SpotOrderHeaderUserAction
import com.fenrolix.order.presentation.holding.spot.preview.SpotPreviewSheetUserAction

interface SpotOrderSheetContentUserAction {
    val headerUserAction: SpotOrderHeaderUserAction
    val orderContentUserAction: SpotOrderContentUserAction
    val previewUserAction: SpotPreviewSheetUserAction
}
