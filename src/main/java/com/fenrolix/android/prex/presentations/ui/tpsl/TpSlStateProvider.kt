/*
 * Gives the current position id, or null when there is none.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

interface TpSlStateProvider {
    val positionId: String?
}
