/*
 * Supplies two preview lambdas for PositionAdjustFundSheet that share a user action built from
 * previewPositionCardCollectionModel and differ only in the RO passed.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import androidx.compose.runtime.Composable
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel

internal object PositionAdjustFundsSheetLambdas {

    val previewContent = @Composable {
        PositionAdjustFundSheet(ro = mockPositionItemVO.adjustFundsSheetRO(), userAction = adjustFundsSheetUserAction(
            previewPositionCardCollectionModel))
    }

    /**
     * Passes PositionAdjustFundSheetRO(false, false) instead of the mock-derived RO, so both
     * constructor flags are false.
     */
    val noFundsPreviewContent = @Composable {
        PositionAdjustFundSheet(ro = PositionAdjustFundSheetRO(false, false), userAction = adjustFundsSheetUserAction(
            previewPositionCardCollectionModel))
    }

}
