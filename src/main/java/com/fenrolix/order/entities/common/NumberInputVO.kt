/*
 * Keeps a number input as both the raw typed text and its parsed value, so a field can redisplay
 * exactly what was typed while callers read a number. String updates store the text and parse it,
 * and number updates clear the text, so text() then formats the number with the caller's
 * formatter.
 */
package com.fenrolix.order.entities.common

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

data class NumberInputVO(
    private val inputString: String?,
    private val inputNumber: PrexNumber?,
) {
    companion object {
        val empty = NumberInputVO(inputString = "", inputNumber = null)
    }
    fun isEmpty() = (inputString.isNullOrBlank()) && inputNumber == null

    fun isEmptyString() = inputString.isNullOrBlank()

    fun number(): PrexNumber = this.inputNumber ?: PrexNumber.ZERO

    fun text(transform: (PrexNumber) -> String): String {
        // An empty string counts as missing here but not in textEmptyable: for NumberInputVO("",
        // 5), text gives transform(5) while textEmptyable gives "".
        return if (!inputString.isNullOrEmpty()) inputString
        else if (this.inputNumber != null) transform(this.inputNumber)
        else ""
    }

    fun textEmptyable(transform: (PrexNumber) -> String): String {
        return inputString ?: (inputNumber?.let(transform) ?: "")
    }
}

/** Update input as string */
fun NumberInputVO.applyString(value: String): NumberInputVO {
    return copy(
        inputString = value,
        inputNumber = value.toPrexNumberOrNull()
    )
}

fun NumberInputVO.applyNumber(value: PrexNumber?): NumberInputVO = copy(inputNumber = value, inputString = null)

fun NumberInputVO.applyNumberIfNotEmpty(value: PrexNumber?): NumberInputVO {
    // An empty input stays empty and does not take the given number.
    if (this.isEmpty()) return NumberInputVO.empty
    return applyNumber(value)
}

/**
 * With no parsed number, arithmetic starts from zero, so plus(1) on an empty input gives 1.
 */
fun NumberInputVO.plus(value: Int): NumberInputVO = applyNumber(number().plus(value.toPrexNumber()))

fun NumberInputVO.minus(value: Int): NumberInputVO = applyNumber(number().minus(value.toPrexNumber()))
