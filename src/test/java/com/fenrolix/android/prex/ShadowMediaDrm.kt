package com.fenrolix.android.prex

import android.media.MediaDrm
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * Stand-in for the device's DRM module, which Robolectric's host has not (its properties read as null): Segment
 * takes the device's unique id from it. Registered for every test in robolectric.properties.
 */
@Implements(MediaDrm::class)
class ShadowMediaDrm {
    @Implementation
    fun getPropertyByteArray(propertyName: String): ByteArray = deviceId

    companion object {
        private val deviceId = UUID.randomUUID().toString().toByteArray()
    }
}
