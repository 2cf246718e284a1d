/*
 * Names the icon kinds that UserAlertsEvent attaches to each alert, including NONE.
 */
package com.fenrolix.android.entities.userAlerts

enum class LocalStartIconType {
    NONE, SUCCESS, WARNING, FAILURE
}
