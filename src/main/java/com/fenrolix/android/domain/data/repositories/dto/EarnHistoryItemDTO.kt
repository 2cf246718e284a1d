/*
 * Holds one earn-history entry: a timestamp plus the APR and the earnings, each split into a base
 * value, labeled base parts and titled, styled extras. Every field is nullable and numbers stay
 * strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class EarnHistoryItemDTO(
    val timestamp: String?,
    val aprs: Aprs?,
    val earnings: String?,
    val earningsByCampaign: EarningsByCampaign?,
) {
    data class Aprs(
        val base: String?,
        val upto: Boolean?,
        val uptoApr: String?,
        val bases: List<Bases>?,
        val extras: List<ExtraAprs>?,
    ) {
        data class Bases(
            val apr: String?,
            val label: String?
        )
    }

    data class EarningsByCampaign(
        val base: String?,
        val bases: List<Bases>?,
        val extras: List<ExtraEarnings>?
    ) {
        /**
         * Distinct from Aprs.Bases despite the shared name; it carries an earnings amount, not a
         * rate.
         */
        data class Bases(
            val earnings: String?,
            val label: String?
        )
    }

    data class ExtraAprs(
        val title: String?,
        val style: String?,
        val apr: String?
    )

    data class ExtraEarnings(
        val title: String?,
        val style: String?,
        val earnings: String?
    )
}
