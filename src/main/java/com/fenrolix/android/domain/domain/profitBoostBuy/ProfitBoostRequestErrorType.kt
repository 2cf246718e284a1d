/*
 * Enumerates profit boost request failures, each pairing a type identifier with a user-facing
 * message through the PrexErrorTypeV2 properties.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

import com.fenrolix.android.entities.common.error.PrexErrorTypeV2

/**
 * Each type string repeats its constant's name verbatim, and the constructor does not derive one
 * from the other, so keep them identical when adding or renaming entries.
 */
enum class ProfitBoostRequestErrorType(
    override val type: String,
    override val errorMsg: String
): PrexErrorTypeV2 {
    NotEnoughBalance(
        type = "NotEnoughBalance",
        errorMsg = "Profit Boost failed due to insufficient USDT balance"
    ),
    InvalidBoostDuration(
        type = "InvalidBoostDuration",
        errorMsg = "The selected boost duration is invalid. Try a different duration."
    ),
    /**
     * This message and the one for InvalidBoostDuration ask for a retry with changed input, unlike
     * BoostBlocked, which points to the support team.
     */
    InvalidBoostCost(
        type = "InvalidBoostCost",
        errorMsg = "The boost cost has changed. Try again with the updated cost."
    ),
    BoostBuyLimitExceeded(
        type = "BoostBuyLimitExceeded",
        errorMsg = "You’ve reached the daily limit for Profit Boost. Try again tomorrow."
    ),
    BoostAlreadyExists(
        type = "BoostAlreadyExists",
        errorMsg = "This position already has Profit Boost applied. Refresh the screen if the issue persists."
    ),
    /**
     * Along with BoostAlreadyExists, this message tells the user to refresh the screen.
     */
    UnknownPosition(
        type = "UnknownPosition",
        errorMsg = "This position is closed or liquidated. Refresh the screen or restart the app."
    ),
    BoostAmountExceededIndividualLimit(
        type = "BoostAmountExceededIndividualLimit",
        errorMsg = "Your applied boost amount has exceeded the limit. Please close other boosted positions or wait for the current boost to finish."
    ),
    BoostAmountTooLarge(
        type = "BoostAmountTooLarge",
        errorMsg = "The boost amount is too large. Please reduce either the position size or the boost size."
    ),
    BoostBlocked(
        type = "BoostBlocked",
        errorMsg = "You are not allowed to use position boost. Please contact the support team for further information."
    ),
    TemporarilyUnavailable(
        type = "TemporarilyUnavailable",
        errorMsg = "Profit boost is currently unavailable. Try again later."
    );
}
