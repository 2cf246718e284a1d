/*
 * Holds one required Boolean, turnOn, with no default value or conversion step.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class LaunchpoolAutoConvertDto(
	val turnOn : Boolean
)
