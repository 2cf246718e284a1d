/*
 * Holds the two flip failure messages as compile-time constants, and JvmName fixes the Java facade
 * class name so Java code can reach them.
 */
@file:JvmName("AdjustAssetErrorTypeKt")

package com.fenrolix.android.domain.domain.adjustasset

const val FlipCannotCloseErrorMsg =
    "Flip failed due to market conditions. " +
            "You can try flipping again or manually close the position " +
            "and open one in the opposing direction."
const val FlipCannotOpenErrorMsg =
    "Position closed successfully, but opening the opposing position failed. " +
            "Please manually open a position in the desired direction if needed."
