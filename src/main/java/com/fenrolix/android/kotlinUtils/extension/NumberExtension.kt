/*
 * Gives 0.1 to this power (2 → 0.01) and minutes as milliseconds.
 */
package com.fenrolix.android.kotlinUtils.extension

import com.fenrolix.android.kotlinUtils.number.toPrexNumber

fun Int.precisionToUnit() = "0.1".toPrexNumber().pow(this)

fun Int.minuteMillis() = this * 60 * 1000L
