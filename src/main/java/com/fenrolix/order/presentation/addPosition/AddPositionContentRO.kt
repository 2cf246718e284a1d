/*
 * Bundles everything the add-position screen renders into one immutable value: one field per UI
 * section plus a flag for the review button. The companion holds two ready-made instances. `empty`
 * is built from each section's own `empty` value. `preview` is built from the sections' `preview`
 * values and is visible only inside this module.
 */
package com.fenrolix.order.presentation.addPosition

import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputErrorRO
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputFieldRO
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputGuideRO
import com.fenrolix.order.presentation.addPosition.amount.AddPositionAmountInputShortcutRO
import com.fenrolix.order.presentation.addPosition.modeChange.OrderModeChangeButtonRO
import com.fenrolix.order.presentation.addPosition.preview.AddPositionPreviewSheetRO

/**
 * Each field carries a section's render object (RO). Replacing a section means building a new
 * instance, for example with `copy`, because all fields are `val`.
 */
data class AddPositionContentRO(
    val symbolInfoRO: AddPositionSymbolInfoRO,
    val amountInputFieldRO: AddPositionAmountInputFieldRO,
    val amountInputGuideRO: AddPositionAmountInputGuideRO,
    val amountInputErrorRO: AddPositionAmountInputErrorRO,
    val modeChangeButtonRO: OrderModeChangeButtonRO,
    val addPositionInfoRO: AddPositionInfoRO,
    val amountInputShortcutRO: AddPositionAmountInputShortcutRO,
    val reviewButtonEnabled: Boolean,
    val previewSheetRO: AddPositionPreviewSheetRO,
) {
	companion object {
		/**
		 * Every section takes its `empty` value and `reviewButtonEnabled` is false, so this start
		 * state never offers review.
		 */
		val empty = AddPositionContentRO(
            symbolInfoRO = AddPositionSymbolInfoRO.empty,
            amountInputFieldRO = AddPositionAmountInputFieldRO.empty,
            amountInputGuideRO = AddPositionAmountInputGuideRO.empty,
            amountInputErrorRO = AddPositionAmountInputErrorRO.empty,
            modeChangeButtonRO = OrderModeChangeButtonRO.empty,
            addPositionInfoRO =  AddPositionInfoRO.empty,
            amountInputShortcutRO = AddPositionAmountInputShortcutRO.empty,
            reviewButtonEnabled = false,
            previewSheetRO = AddPositionPreviewSheetRO.empty,
		)

        /**
         * Uses the sections' `preview` values, except the error section, which stays `empty`. The
         * sample therefore has no input error while review is enabled.
         */
        internal val preview = AddPositionContentRO(
            symbolInfoRO = AddPositionSymbolInfoRO.preview,
            amountInputFieldRO = AddPositionAmountInputFieldRO.preview,
            amountInputGuideRO = AddPositionAmountInputGuideRO.preview,
            amountInputErrorRO = AddPositionAmountInputErrorRO.empty,
            modeChangeButtonRO = OrderModeChangeButtonRO.preview,
            addPositionInfoRO =  AddPositionInfoRO.preview,
            amountInputShortcutRO = AddPositionAmountInputShortcutRO.preview,
            reviewButtonEnabled = true,
            previewSheetRO = AddPositionPreviewSheetRO.preview,
        )
	}
}
