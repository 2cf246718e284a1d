/*
 * Holds one currency conversion's pair, amounts, rate, status and expiry timestamp, which is kept
 * as a string. The companion's factory makes a placeholder with blank strings, zero amounts and
 * the invalid status.
 */
package com.fenrolix.android.entities.conversion

import com.fenrolix.android.entities.CurrencyConversionStatusDto
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionTransactionVO(
  val currencyConversionId: String,
  val fromCurrency: String,
  val toCurrency: String,
  val fromAmount: PrexNumber,
  val toAmount: PrexNumber,
  val exchangeRate: PrexNumber,
  val conversionStatus: CurrencyConversionStatusDto,
  val expirationTs: String,
) {
  companion object {
    /**
     * Each call builds a new placeholder, and copy() can then fill in real values field by field.
     */
    fun empty(): ConversionTransactionVO {
      return ConversionTransactionVO(
        currencyConversionId = "",
        fromCurrency = "",
        toCurrency = "",
        fromAmount = PrexNumber.ZERO,
        toAmount = PrexNumber.ZERO,
        exchangeRate = PrexNumber.ZERO,
        conversionStatus = CurrencyConversionStatusDto.CURRENCY_CONVERSION_STATUS_INVALID,
        expirationTs = ""
      )
    }
  }
}
