/*
 * Describes funding-time blocking as three optional variants, each read by Gson from its own
 * capitalized JSON key and left null when absent.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import com.google.gson.annotations.SerializedName

data class FundingTimeBlocking(
  @SerializedName("None")
  val none: None? = null,
  @SerializedName("Likely")
  val likely: Likely? = null,
  @SerializedName("Scheduled")
  val scheduled: Scheduled? = null,
) {
  data class None(
    val interval: Int,
  )

  data class Likely(
    val interval: Int,
  )

  /**
   * The bounds stay as raw from and to strings and are not parsed here.
   */
  data class Scheduled(
    val from: String,
    val to: String,
  )
}
