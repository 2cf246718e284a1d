/*
 * Maps each competition entry to a view object, one to one and in the same order, keeping only its
 * URL and leaving the symbol unfilled.
 */
@file:JvmName("NewListingCompetitionsDtoKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.challenge.NewListingCompetitionVO

fun NewListingCompetitionsDto.toVO(): List<NewListingCompetitionVO> =
    newListingCompetition.map { dto ->
        NewListingCompetitionVO(
            url = dto.competitionUrl.orEmpty(),
            symbol = "",
        )
    }
