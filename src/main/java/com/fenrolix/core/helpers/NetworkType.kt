/*
 * Connection kinds; lowerCase gives the lowercased name, so WIFI becomes "wifi".
 */
package com.fenrolix.core.helpers

enum class NetworkType {
    WIFI,
    CELLULAR,
    NONE;

    val lowerCase get() = name.lowercase()

}
