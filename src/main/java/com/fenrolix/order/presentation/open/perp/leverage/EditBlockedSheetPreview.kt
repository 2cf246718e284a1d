/*
 * Shows the leverage edit blocked sheet in the Compose preview, using its visible sample state.
 */
package com.fenrolix.order.presentation.open.perp.leverage

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EditBlockedSheetPreview() {
    LeverageEditBlockedSheet(ro = LeverageEditBlockedSheetRO.preview)
}
