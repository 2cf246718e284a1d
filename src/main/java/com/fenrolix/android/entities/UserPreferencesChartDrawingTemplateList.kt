/*
 * Wraps a list of drawing template entries, each holding only a name, with no tool or content.
 */
package com.fenrolix.android.entities

class UserPreferencesChartDrawingTemplateList {
    class Get {
        data class OutputDto(
            val drawingTemplates: List<OutputDrawingTemplatesDto>
        )

        data class OutputDrawingTemplatesDto(
            val name: String,
        )
    }
}
