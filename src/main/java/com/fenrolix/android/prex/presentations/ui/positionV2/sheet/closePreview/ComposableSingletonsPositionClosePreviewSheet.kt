/*
 * Holds composable lambdas that render the whole close-preview sheet, with user actions built from
 * the preview position card collection model.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel

internal object ComposableSingletonsPositionClosePreviewSheet {
  val lambda1: @Composable () -> Unit = {
    PositionClosePreviewSheet(
      ro = PositionClosePreviewSheetRO.preview,
      userAction = closePreviewSheetUserAction(previewPositionCardCollectionModel),
    )
  }


  /**
   * Error state: sets an error message and builds both boxes from their empty ROs with both close
   * options switched off.
   */
  val lambda2: @Composable () -> Unit = {
    PositionClosePreviewSheet(
      ro = PositionClosePreviewSheetRO.preview.copy(
        errorMessageRO = PositionClosePreviewErrorMessageRO.preview.copy(
          errorMessage = "Your position size is too small to close. Please adjust margin and try again",
        ),
        partialCloseBoxRO = PositionClosePreviewPartialCloseBoxRO.empty.copy(
          partialCloseEnabled = false,
        ),
        fullCloseBoxRO = PositionClosePreviewFullCloseBoxRO.empty.copy(
          enabled = false,
        ),
      ),
      userAction = closePreviewSheetUserAction(previewPositionCardCollectionModel),
    )
  }

}
