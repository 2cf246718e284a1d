/*
 * Declares the callbacks the add-position content exposes to its UI. There is one nested handler
 * for each interactive section and a single direct method for the review click.
 */
package com.fenrolix.order.presentation.addPosition

import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputErrorUserAction
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputFieldUserAction
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputShortcutUserAction
import com.fenrolix.order.presentation.addPosition.modeChange.AddPositionOrderModeChangeUserAction
import com.fenrolix.order.presentation.addPosition.preview.AddPositionPreviewSheetUserAction

/**
 * The handler properties mirror the interactive sections of `AddPositionContentRO`; symbol info
 * and position info have no handler here.
 */
interface AddPositionContentUserAction {
    val inputFieldUserAction: AddPositionAmountInputFieldUserAction
    val inputErrorUserAction: AddPositionAmountInputErrorUserAction
    val shortcutUserAction: AddPositionAmountInputShortcutUserAction
    val orderModeChangeUserAction: AddPositionOrderModeChangeUserAction
    val previewSheetUserAction: AddPositionPreviewSheetUserAction
    /**
     * This is the only action declared directly on the content rather than on a section handler.
     */
    fun onClickReview()
}
