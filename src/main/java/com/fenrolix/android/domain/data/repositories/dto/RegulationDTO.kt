/*
 * Holds the regulation status string from a response, which may be null.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class RegulationDTO(
    val regulationStatus: String?
)
