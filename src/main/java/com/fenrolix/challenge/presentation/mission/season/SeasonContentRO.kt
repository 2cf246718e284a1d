/*
 * Bundles one season's sequence number, header, progress counts and item list.
 */
package com.fenrolix.challenge.presentation.mission.season

data class SeasonContentRO(
  val seq: Int,
  val headerRO: HeaderRO,
  val progressRO: ProgressRO,
  val items: List<ItemRO>
)
