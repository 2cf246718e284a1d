/*
 * Holds an optional map from string keys to nullable currency DTOs.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.domain.data.models.rest.CurrencyDto

data class SnapshotCurrenciesDto(
	val s: Map<String, CurrencyDto?>?,
)
