/*
 * Pairs a KYC level with an end instant, and treats the all-default pair as empty.
 */
package com.fenrolix.android.entities.auth.kyc

import kotlinx.datetime.Instant

data class GracePeriod(
    val level: KYCLevel = KYCLevel.LEVEL_0,
    val finishAt: Instant = Instant.DISTANT_PAST,
) {
    /**
     * Data-class equality is structural, so any instance with LEVEL_0 and DISTANT_PAST counts as
     * empty.
     */
    fun isEmpty() = this == empty

    companion object {
        val empty: GracePeriod = GracePeriod()
    }
}
