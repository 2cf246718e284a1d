/*
 * Holds the data shapes for one drawing template, grouped under Get, Post and Delete. Each shape
 * names a tool and a name, and only the input shapes carry a device.
 */
package com.fenrolix.android.entities

import org.json.JSONObject

class UserPreferencesChartDrawingTemplate {
    class Get {
        data class OutputDto(
            val tool: String,
            val name: String,
            val content: JSONObject
        )
    }

    class Post {
        data class InputDto(
            val device: String,
            val tool: String,
            val name: String,
            val content: JSONObject,
        )
    }

    class Delete {
        /**
         * Carries no content field, only device, tool and name.
         */
        data class InputDto(
            val device: String,
            val tool: String,
            val name: String
        )
    }
}
