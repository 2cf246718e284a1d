/*
 * Groups the instrument and currency snapshot wrappers, both required non-null fields.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class SnapshotTableDto(
	val instruments: SnapshotInstrumentsDto,
	val currencies: SnapshotCurrenciesDto,
)
