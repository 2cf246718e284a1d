/*
 * Classifies a raw device model string by checking its prefix against each entry in turn.
 */
package com.fenrolix.core.helpers

enum class DeviceModel(val prefix: String) {
    Fold2("SM-F936"),
    Unknown("");

    companion object {
        fun fromModel(model: String): DeviceModel {
            // Entries are tried in declaration order: "SM-F936B" matches Fold2, and Unknown is
            // returned when nothing else matches.
            return entries.find { model.startsWith(it.prefix) } ?: Unknown
        }
    }
}
