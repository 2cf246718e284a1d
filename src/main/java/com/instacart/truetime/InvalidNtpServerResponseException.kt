/*
 * Signals an NTP server response that failed a check, keeping which property failed with its
 * actual and expected values; the message-only constructor sets property to "na" and both values
 * to zero.
 */
package com.instacart.truetime

import java.io.IOException
import java.util.Locale

class InvalidNtpServerResponseException: IOException {
    val property: String
    val expectedValue: Float
    val actualValue: Float

    constructor(message: String?) : super(message) {
        this.property = "na"
        this.expectedValue = 0f
        this.actualValue = 0f
    }

    constructor(format: String?, property: String, actualValue: Float, expectedValue: Float) : super(
        java.lang.String.format(Locale.getDefault(), format!!, property, actualValue, expectedValue)
    ) {
        this.property = property
        this.actualValue = actualValue
        this.expectedValue = expectedValue
    }
}
