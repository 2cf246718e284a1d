/*
 * Holds a single composable lambda that renders the header from its preview RO.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHeader {
  val lambda1: @Composable () -> Unit = {
    PositionClosePreviewHeader(ro = PositionClosePreviewHeaderRO.preview)
  }
}
