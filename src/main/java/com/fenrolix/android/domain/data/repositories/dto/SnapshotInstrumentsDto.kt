/*
 * Holds an optional map from string keys to nullable instrument DTOs.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.domain.data.models.rest.InstrumentDto

data class SnapshotInstrumentsDto(
	val s: Map<String, InstrumentDto?>?,
)
