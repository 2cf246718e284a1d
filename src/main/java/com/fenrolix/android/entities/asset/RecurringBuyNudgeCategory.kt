/*
 * Names the places where a recurring buy prompt can be shown.
 */
package com.fenrolix.android.entities.asset

enum class RecurringBuyNudgeCategory {
  ASSET_BOTTOM_CENTER_NUDGE,

  SPOT_MORE_ACTION_TOOLTIP,

  ASSET_BOTTOM_SHEET_TOOLTIP,;
}
