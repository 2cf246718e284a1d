/*
 * Lists three PnL history kinds (futures, spot and total), with no invalid or default entry.
 */
package com.fenrolix.android.entities

enum class PnlHistoryTypeDto {
    PNL_HISTORY_TYPE_FUTURES,
    PNL_HISTORY_TYPE_SPOT,
    PNL_HISTORY_TYPE_TOTAL,
}
