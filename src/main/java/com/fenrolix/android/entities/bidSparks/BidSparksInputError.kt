/*
 * Validation result for a Sparks bid input, with a boolean shortcut for each case.
 */
package com.fenrolix.android.entities.bidSparks

enum class BidSparksInputError {
    ExceedsAvailableSparks,
    None,
    ;

    val isNone: Boolean get() = this == None

    val isExceedsAvailableSparks: Boolean get() = this == ExceedsAvailableSparks
}
