/*
 * Kinds of content a badge sits beside; each kind selects its own offset.
 */
package com.fenrolix.library.fds.parts.statusBadge

enum class StatusBadgeContentsType {
    Icon,
    Text,
    Etc,
}
