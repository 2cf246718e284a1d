/*
 * Ranks of 0 or above maxCount show as maxCount+; other ranks go through getOrdinal.
 */
package com.fenrolix.android.prex.ext

import com.fenrolix.core.utils.getOrdinal

fun Int.toRankingText(maxCount: Int): String = if (this == 0) "${maxCount}+" else if (this <= maxCount) getOrdinal(this) else "${maxCount}+"
