/*
 * Wraps a list of mission completion records, and offers a shared empty instance.
 */
package com.fenrolix.android.entities.challenge

data class MissionsProgressVO(
    val missions: List<MissionsProgressItemVO>
) {
    companion object {
        val empty = MissionsProgressVO(emptyList())
    }
}
