/*
 * Pairs a PrexNumber bound with one of four comparison kinds; isWithinLimit compares a candidate
 * against it, and a value equal to the bound passes only under GREATER_OR_EQUAL or LESS_OR_EQUAL.
 */
package com.fenrolix.core.component

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PrexDecimalLimit(
    val limit: PrexNumber,
    val limitType: LimitType
) {
    enum class LimitType {
        GREATER_THAN,
        LESS_THAN,
        GREATER_OR_EQUAL,
        LESS_OR_EQUAL
    }


    fun isWithinLimit(number: PrexNumber): Boolean {
        return when (limitType) {
            LimitType.GREATER_THAN -> number > limit
            LimitType.LESS_THAN -> number < limit
            LimitType.GREATER_OR_EQUAL -> number >= limit
            LimitType.LESS_OR_EQUAL -> number <= limit
        }
    }
}
