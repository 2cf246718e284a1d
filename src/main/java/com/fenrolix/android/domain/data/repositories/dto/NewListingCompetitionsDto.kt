/*
 * Holds the list of new-listing competitions; its toVO extension turns it into view objects.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class NewListingCompetitionsDto(
    val newListingCompetition: List<NewListingCompetitionDto>,
)
