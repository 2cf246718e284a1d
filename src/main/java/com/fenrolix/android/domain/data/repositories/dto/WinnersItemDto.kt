/*
 * Holds one winners-list entry; every field is nullable, and pnl stays a String.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.PositionSide

data class WinnersItemDto(
  val symbol: String?,
  val nickname: String?,
  val pnl: String?,
  val positionSide: PositionSide?
)
