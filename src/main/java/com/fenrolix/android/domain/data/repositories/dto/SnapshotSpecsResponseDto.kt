/*
 * Pairs a required string p with a required snapshot table t.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class SnapshotSpecsResponseDto(
	val p: String,
	val t: SnapshotTableDto,
)
