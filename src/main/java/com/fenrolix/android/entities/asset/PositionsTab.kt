/*
 * Lists the positions screen tabs with a display title and an order index, and groups them into
 * swap and spot tab lists.
 */
package com.fenrolix.android.entities.asset

enum class PositionsTab(
  val title: String,
  val order: Int,
) {
  OPEN("Open", 0),

  /**
   * Order restarts at 0 for spot tabs, so it is unique only within one of the two lists.
   */
  PURCHASED("Purchased", 0),
  PENDING("Pending", 1),
  /**
   * Shares the title "Pending" with PENDING, so the title alone cannot tell them apart.
   */
  SPOT_PENDING("Pending", 1),
  NON_SELECTED("Non-Selected", -1);

  companion object {
    /**
     * Only exact upper-case constant names match; any other string, lower case included, gives
     * NON_SELECTED.
     */
    fun fromString(value: String): PositionsTab {
      return when (value) {
        "OPEN" -> OPEN
        "PURCHASED" -> PURCHASED
        "PENDING" -> PENDING
        "SPOT_PENDING" -> SPOT_PENDING
        "NON_SELECTED" -> NON_SELECTED
        else -> NON_SELECTED
      }
    }

    val PSwapTabList = listOf(OPEN, PENDING)
    val SpotTabList = listOf(PURCHASED, SPOT_PENDING)
  }
}
