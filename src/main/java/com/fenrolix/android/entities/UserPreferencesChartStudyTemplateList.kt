/*
 * Wraps a list of study template entries, each reduced to just a name.
 */
package com.fenrolix.android.entities

class UserPreferencesChartStudyTemplateList {
    class Get {
        data class OutputDto(
            val studyTemplates: List<OutputStudyTemplatesDto>
        )

        data class OutputStudyTemplatesDto(
            val name: String,
        )
    }
}
