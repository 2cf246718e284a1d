/*
 * Serializable position whose latitude and longitude use the JSON keys lat and lon, plus a float
 * accuracy.
 */
package com.ixrevan.sns.internal.features.data.model.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Location(
    @SerialName("lat")
    val latitude: Double,
    @SerialName("lon")
    val longitude: Double,
    val accuracy: Float
)
