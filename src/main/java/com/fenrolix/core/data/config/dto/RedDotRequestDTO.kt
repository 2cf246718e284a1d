/*
 * Holds two optional strings that default to null, so either can be omitted.
 */
package com.fenrolix.core.data.config.dto

data class RedDotRequestDTO(
    val redDotFeatureType: String? = null,
    val markets: String? = null,
)
