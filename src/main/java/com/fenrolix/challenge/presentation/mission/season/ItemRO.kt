/*
 * Display data for one season mission item, including its detail.
 */
package com.fenrolix.challenge.presentation.mission.season

data class ItemRO(
    val id: Int,
    val icon: String,
    val title: String,
    val isCompleted: Boolean,
    val detailRO: DetailRO,
)
