/*
 * Lists the portfolio screen tabs and maps a stored name back to one; unknown strings become
 * NON_SELECTED.
 */
package com.fenrolix.android.entities.asset

enum class PortfolioTab {
  ALLOCATION, TREND, NON_SELECTED;

  companion object {
    fun fromString(value: String): PortfolioTab {
      return when (value) {
        "ALLOCATION" -> ALLOCATION
        "TREND" -> TREND
        else -> NON_SELECTED
      }
    }
  }
}
