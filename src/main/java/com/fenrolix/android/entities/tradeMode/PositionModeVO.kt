/*
 * Three position modes, each with an equality predicate testing for that constant.
 */
package com.fenrolix.android.entities.tradeMode

enum class PositionModeVO {
    MultiplePositions,
    OneWay,
    Invalid;

    fun isMultiplePositions() = this == MultiplePositions
    fun isOneWay() = this == OneWay
    fun isInvalid() = this == Invalid
}
