/*
 * Gives each position mode two text forms, a hyphenated display name and an unhyphenated analytics
 * title. For example, OneWay gives "one-way" and "oneway", and Invalid gives an empty string in
 * both.
 */
@file:JvmName("PositionModeVOKt")

package com.fenrolix.android.entities.tradeMode

val PositionModeVO.displayName: String get() {
    return when (this) {
        PositionModeVO.MultiplePositions -> "multi-position"
        PositionModeVO.OneWay -> "one-way"
        PositionModeVO.Invalid -> ""
    }
}

fun PositionModeVO.analyticsTitle(): String =
    when (this) {
        PositionModeVO.MultiplePositions -> "multiposition"
        PositionModeVO.OneWay -> "oneway"
        PositionModeVO.Invalid -> ""
    }
