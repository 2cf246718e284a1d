/*
 * Holds three non-null family strings for os, ua and device.
 */
package com.fenrolix.android.entities

data class UserLastLoginDeviceDto(
    val osFamily: String,
    val uaFamily: String,
    val deviceFamily: String
)
