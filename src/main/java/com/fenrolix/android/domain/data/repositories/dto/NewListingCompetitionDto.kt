/*
 * Nullable holder for a competition URL string, with no conversion of its own.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class NewListingCompetitionDto(
    val competitionUrl: String?,
)
