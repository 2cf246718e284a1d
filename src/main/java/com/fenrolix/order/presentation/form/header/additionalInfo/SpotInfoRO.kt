/*
 * Holds the three preformatted strings SpotInfo shows, plus a blank instance and fixed sample
 * values for previews.
 */
package com.fenrolix.order.presentation.form.header.additionalInfo

data class SpotInfoRO(
  val highPrice: String,
  val lowPrice: String,
  val volume: String,
) {

  companion object {
    val empty = SpotInfoRO(
      highPrice = "",
      lowPrice = "",
      volume = "",
    )

    val preview = SpotInfoRO(
      highPrice = "100.00",
      lowPrice = "90.00",
      volume = "1000.00",
    )
  }
}
