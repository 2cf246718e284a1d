/*
 * Contract that maps one R to a full D, or two R values to an optional U.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

internal interface PartialUpdater<R, D, U> {
    fun transform(r: R): D
    fun updatePartially(r1: R, r2: R): U?
}
