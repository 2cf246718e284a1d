/*
 * Wraps one regulation status; empty() gives NO_REGULATION, matching fromValue's fallback.
 */
package com.fenrolix.android.entities.i18n

data class RegulationVO(
    val regulationStatus: RegulationType,
) {
    companion object {
        fun empty(): RegulationVO {
            return RegulationVO(RegulationType.NO_REGULATION)
        }
    }
}
