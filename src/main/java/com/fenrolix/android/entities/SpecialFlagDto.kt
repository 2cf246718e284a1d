/*
 * Lists three special flag values, where NONE and INVALID are distinct constants.
 */
package com.fenrolix.android.entities

enum class SpecialFlagDto {
    SPECIAL_FLAG_INVALID,

    SPECIAL_FLAG_NONE,

    SPECIAL_FLAG_LIQUIDATION
}
