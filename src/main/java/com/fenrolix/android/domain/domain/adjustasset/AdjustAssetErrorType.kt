/*
 * Maps each adjust-asset error code string, exposed through PrexErrorType's error property, to the
 * user-facing message shown for that error.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class AdjustAssetErrorType(
    override val error: String,
    val errorMsg: String
) : PrexErrorType {
    /**
     * errorMsg is not part of PrexErrorType, so code holding only the interface cannot read it and
     * needs this enum type.
     */
    NEGATIVE_ADDED_MARGIN(
        error = "NegativeAddedMargin",
        errorMsg = "You cannot remove more margin than has been added."
    ),
    UNKNOWN_POSITION(
        error = "UnknownPosition",
        errorMsg = "Order failed as the position is unavailable."
    ),
    NOT_ENOUGH_BALANCE(
        error = "NotEnoughBalance",
        errorMsg = "Please add enough funds to complete this order."
    ),

    INVALID_SLOT(
        error = "InvalidSlot",
        errorMsg = "Position slot is invalid."
    ),
}
