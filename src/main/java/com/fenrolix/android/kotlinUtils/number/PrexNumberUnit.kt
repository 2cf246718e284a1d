/*
 * Joins unit text to a formatted number and scales large numbers into K, M, B or T form. Each
 * PrexNumberUnit holds its display text, an optional separating space and a flag telling which
 * side it belongs on. withUnit turns the Abbreviation marker into a concrete suffix unit plus a
 * scaled value, and passes every other unit through with the number unchanged.
 */
package com.fenrolix.android.kotlinUtils.number

import java.math.RoundingMode

sealed class PrexNumberUnit(private val display: String, spaced: Boolean = false, val attachEnd: Boolean = true) {

    private val space: String = if (spaced) " " else ""

    /**
     * Neither join reads the attachEnd flag, so the caller must pick the matching function.
     */
    fun attachEnd(value: String): String = value + space + display
    fun attachStart(value: String): String = display + space + value
    /**
     * Removes every space, so USDT yields "USDT" even though its display text starts with a space.
     */
    fun getUnitString(): String = display.replace(" ", "")

    object Abbreviation : PrexNumberUnit("")
    object Dollar : PrexNumberUnit("$", attachEnd = false)
    /**
     * The space sits inside the display text, so attachEnd("5") gives "5 USDT" even though spaced
     * is false.
     */
    object USDT : PrexNumberUnit(" USDT", attachEnd = true)
    class Custom(display: String, spaced: Boolean, attachEnd: Boolean) : PrexNumberUnit(display, spaced, attachEnd)
    object None : PrexNumberUnit("")
    object Percent : PrexNumberUnit("%")
}

private val THOUSAND = "1000".toPrexNumber()
private val MILLION = "1000000".toPrexNumber()
private val BILLION = "1000000000".toPrexNumber()
private val TRILLION = "1000000000000".toPrexNumber()
private val THOUSAND_ABBREVIATION = PrexNumberUnit.Custom("K", false, true)
private val MILLION_ABBREVIATION = PrexNumberUnit.Custom("M", false, true)
private val BILLION_ABBREVIATION = PrexNumberUnit.Custom("B", false, true)
private val TILLION_ABBREVIATION = PrexNumberUnit.Custom("T", false, true)

fun PrexNumber.withUnit(unit: PrexNumberUnit, roundingMode: RoundingMode): Pair<PrexNumber, PrexNumberUnit> {
    return when (unit) {
        is PrexNumberUnit.Abbreviation -> {
            // Thresholds are tested on the absolute value, largest first, but the signed value is
            // divided, so -2,500,000 becomes -2.5 with M.
            val naturalNum = abs()
            when {
                naturalNum >= TRILLION -> {
                    val newValue = this.safeDiv(TRILLION, roundingMode = roundingMode).setDisplayPrecision(2)
                    Pair(newValue, TILLION_ABBREVIATION)
                }

                naturalNum >= BILLION -> {
                    val newValue = this.safeDiv(BILLION, roundingMode = roundingMode).setDisplayPrecision(2)
                    Pair(newValue, BILLION_ABBREVIATION)
                }

                naturalNum >= MILLION -> {
                    val newValue = this.safeDiv(MILLION, roundingMode = roundingMode).setDisplayPrecision(2)
                    Pair(newValue, MILLION_ABBREVIATION)
                }

                // Below 1000 the number is kept as is and paired with None, not with Abbreviation.
                naturalNum >= THOUSAND -> {
                    val newValue = this.safeDiv(THOUSAND, roundingMode = roundingMode).setDisplayPrecision(2)
                    Pair(newValue, THOUSAND_ABBREVIATION)
                }

                else -> Pair(this, PrexNumberUnit.None)
            }
        }

        else -> Pair(this, unit)
    }
}
