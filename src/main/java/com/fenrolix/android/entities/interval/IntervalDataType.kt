/*
 * Names the two price series a bar can use; toString writes MID or MARK, and fromValue reads them
 * back and throws on any other text.
 */
package com.fenrolix.android.entities.interval

enum class IntervalDataType(private val value: String) {
    MID_PRICE("MID"),
    MARK_PRICE("MARK");

    override fun toString() = value
    companion object {
        fun fromValue(value: String): IntervalDataType = when(value) {
            MID_PRICE.value -> MID_PRICE
            MARK_PRICE.value -> MARK_PRICE
            else -> throw IllegalArgumentException("Invalid interval data type value $value")
        }
    }
}
