/*
 * Describes a list of saved charts, one entry per chart with its id, name, symbol, resolution and
 * last-modified value as strings.
 */
package com.fenrolix.android.entities

class UserPreferencesChartList {
    class Get {
        data class OutputDto(
            val charts: List<OutputChartsDto>,
        )

        data class OutputChartsDto(
            val chartId: String,
            val name: String,
            val symbol: String,
            val resolution: String,
            val lastModified: String,
        )
    }
}
