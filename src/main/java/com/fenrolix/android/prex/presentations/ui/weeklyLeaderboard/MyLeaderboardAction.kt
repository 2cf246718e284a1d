/*
 * Lists the five MyLeaderboardAction values, with no behavior attached to any of them.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

enum class MyLeaderboardAction {
  TRADE_NOW,
  VIP_ONLY,
  OPT_BACK_IN,
  UPDATING,
  RANK_HIDDEN
}
