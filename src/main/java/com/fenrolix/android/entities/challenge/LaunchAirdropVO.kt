/*
 * Adds lookup and ordering helpers for the launchAirdrops list of LaunchAirdropsVO.
 */
package com.fenrolix.android.entities.challenge

/**
 * A missing symbol gives -1, which is coerced to 0, so callers get the first index even on an
 * empty list.
 */
fun LaunchAirdropsVO.indexOf(symbol: String) = launchAirdrops.indexOfFirst { it.symbol == symbol }.coerceAtLeast(0)

/**
 * Sorts a copy stably, ascending by externalStatus ordinal.
 */
fun LaunchAirdropsVO.sort(): LaunchAirdropsVO = copy(
    launchAirdrops = launchAirdrops.sortedWith { a, b ->
        compareValues(a.externalStatus.ordinal, b.externalStatus.ordinal)
    }
)
