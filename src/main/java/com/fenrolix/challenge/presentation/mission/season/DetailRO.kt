/*
 * Holds the id, title, content text and image model that MissionDetailSheet shows.
 */
package com.fenrolix.challenge.presentation.mission.season

data class DetailRO(
    val id: Int,
    val title: String,
    val content : String,
    val image : String,
)
