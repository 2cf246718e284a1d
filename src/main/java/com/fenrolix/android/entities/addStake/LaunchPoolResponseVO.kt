/*
 * Wraps a launch-pool listing response and provides a shared empty value to compare against.
 */
package com.fenrolix.android.entities.addStake

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class LaunchPoolResponseVO(
    val earnProgramApr: PrexNumber,
    val banners: List<String>,
    val isAbuser: Boolean,
    val pools: List<LaunchPoolItemVO>,
) {
    /**
     * Uses data-class equality, so any instance equal by value to empty counts as empty.
     */
    val isEmpty get() = this == empty
    companion object {
        val empty = LaunchPoolResponseVO(PrexNumber.ZERO, emptyList(), false, emptyList())
    }
}
