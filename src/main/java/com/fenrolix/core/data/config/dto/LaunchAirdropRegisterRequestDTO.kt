/*
 * Holds one non-null deviceId string in an immutable data class.
 */
package com.fenrolix.core.data.config.dto

data class LaunchAirdropRegisterRequestDTO(
    val deviceId: String
)
