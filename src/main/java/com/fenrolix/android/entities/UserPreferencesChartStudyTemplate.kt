/*
 * Mirrors the drawing template shapes for study templates but has no tool field. The Post and
 * Delete inputs also carry a device, and content stays a raw JSONObject.
 */
package com.fenrolix.android.entities

import org.json.JSONObject

class UserPreferencesChartStudyTemplate {
    class Get {
        data class OutputDto(
            val name: String,
            val content: JSONObject
        )
    }

    class Post {
        data class InputDto(
            val device: String,
            val name: String,
            val content: JSONObject,
        )
    }

    class Delete {
        data class InputDto(
            val device: String,
            val name: String
        )
    }
}
