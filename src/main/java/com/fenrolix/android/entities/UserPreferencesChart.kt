/*
 * Chart preference payloads: Get returns a saved chart with a lastModified string, Post sends a
 * chart tagged with a device, and Delete names a device and a chartId.
 */
package com.fenrolix.android.entities

import org.json.JSONObject

class UserPreferencesChart {
    class Get {
        data class OutputDto(
            val chartId: String,
            val name: String,
            val symbol: String,
            val resolution: String,
            val lastModified: String,
            val content: JSONObject,
        )
    }

    class Post {
        /**
         * Unlike the Get output, this has no lastModified and adds device; content stays a raw
         * org.json JSONObject, not a typed structure.
         */
        data class InputDto(
            val device: String,
            val chartId: String,
            val name: String,
            val symbol: String,
            val resolution: String,
            val content: JSONObject,
        )
    }

    class Delete {
        data class InputDto(
            val device: String,
            val chartId: String,
        )
    }
}
