/*
 * Close-all outcome counts; total adds succeeded, partially closed and failed.
 */
package com.fenrolix.android.entities.close

data class PositionCloseAllErrorVO(
    val succeededCount: Int,
    val partialClosedCount: Int,
    val failedCount: Int,
) {
    val total = succeededCount + partialClosedCount + failedCount
}
