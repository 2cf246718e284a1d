/*
 * Pairs a total count with how many of those are completed.
 */
package com.fenrolix.challenge.presentation.mission.season

data class ProgressRO(
  val total: Int,
  val completed: Int
)
