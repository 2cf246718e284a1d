package com.fenrolix.android.kotlinUtils.number

import java.math.RoundingMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PrexNumberTest {
    @Test
    fun parsesCommasAndRejectsText() {
        assertEquals("1234.5".toPrexNumber(), PrexNumber.fromString("1,234.5"))
        assertNull(".".toPrexNumberOrNull())
        assertTrue(PrexNumber.fromString("abc").isNan)
    }

    @Test
    fun formatsWithCommaPaddingAndRounding() {
        val value = "1234.565".toPrexNumber()
        assertEquals("1,234.57", value.toString(decimals = 2, useComma = true))
        assertEquals("1234.56", value.toString(decimals = 2, roundingMode = RoundingMode.DOWN))
        assertEquals("1.50", "1.5".toPrexNumber().toString(decimals = 2, padZeros = true))
    }

    @Test
    fun abbreviatesLargeValuesWithTheirUnit() {
        val (value, unit) = "-2500000".toPrexNumber().withUnit(PrexNumberUnit.Abbreviation, RoundingMode.DOWN)
        assertEquals("-2.5", value.toString())
        assertEquals("M", unit.getUnitString())
    }

    @Test
    fun divisionByZeroAndNanFollowTheirRules() {
        assertEquals(PrexNumber.ONE, "5".toPrexNumber().safeDiv(PrexNumber.ZERO, defValue = PrexNumber.ONE))
        assertTrue("5".toPrexNumber().safeDiv(PrexNumber.NAN).isNan)
        assertFalse(PrexNumber.NAN == PrexNumber.NAN)
        assertTrue(PrexNumber.NAN.isNotZero())
    }

    @Test
    fun replacementsHideZeroAndNegativeValues() {
        assertEquals("-", PrexNumber.ZERO.toString(formatter = replaceNegativeOrZeroToHyphen))
        assertEquals("3", "3".toPrexNumber().toString(formatter = replaceNegativeOrZeroToHyphen))
    }

    @Test
    fun sumTakesTheLargestPrecision() {
        assertEquals("4.25", listOf("1.5".toPrexNumber(), "2.75".toPrexNumber()).sum().toString())
    }
}
