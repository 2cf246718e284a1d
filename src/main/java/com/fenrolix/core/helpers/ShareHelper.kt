/*
 * Saves or shares an image typed as Any?, or shares text; each call returns a Boolean.
 */
package com.fenrolix.core.helpers

interface ShareHelper {
    suspend fun downloadImage(image: Any?, title: String): Boolean

    fun shareImage(image: Any?, title: String, description: String?): Boolean

    fun shareText(text: String): Boolean
}
