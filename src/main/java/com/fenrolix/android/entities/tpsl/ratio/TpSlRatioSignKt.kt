@file:JvmName("TpSlRatioSignKt")

package com.fenrolix.android.entities.tpsl.ratio

/**
 * 1. Ratio에 표시되는 sign을 얻을 수 있습니다.
 *
 * ex)
 * ratio : plus -> text = +
 * ratio : minus -> text = -
 * ratio : zero -> text = ""
 */
fun TpSlRatioSign.text(): String =
    when (this) {
        TpSlRatioSign.PLUS -> "+"
        TpSlRatioSign.MINUS -> "-"
        // Zero gets no sign character, so the ratio prints unprefixed.
        TpSlRatioSign.ZERO -> ""
    }
