/*
 * Groups a season number, a sparks count and a completed flag into one value.
 */
package com.fenrolix.challenge.presentation.mission.season

data class HeaderRO(
    val season : Int,
    val sparks : Int,
    val completed : Boolean,
)
