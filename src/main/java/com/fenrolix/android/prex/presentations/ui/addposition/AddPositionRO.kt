/*
 * Joins the add-position content state and result state into one value, so the page reads a single
 * state.
 */
package com.fenrolix.android.prex.presentations.ui.addposition

import com.fenrolix.order.presentation.addPosition.AddPositionContentRO
import com.fenrolix.order.presentation.addPosition.result.AddPositionResultRO

internal data class AddPositionRO(
    val contentRO: AddPositionContentRO,
    val resultRO: AddPositionResultRO

) {
    companion object {
        /**
         * Built from each part's own empty value, so neither part is left unset.
         */
        val empty = AddPositionRO(
            AddPositionContentRO.empty,
            AddPositionResultRO.Empty
        )
    }
}
