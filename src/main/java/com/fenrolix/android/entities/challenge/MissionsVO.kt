/*
 * Holds the list of mission seasons, and offers a shared empty instance.
 */
package com.fenrolix.android.entities.challenge

data class MissionsVO(
    val missions: List<MissionsSeasonVO>
) {
    companion object {
        val empty = MissionsVO(emptyList())
    }
}
