/*
 * Each trigger direction carries a string value that differs from its enum name.
 */
package com.fenrolix.android.entities

enum class ConditionalOrderTriggerDirection(val value: String) {
  UP("Up"),
  DOWN("Down"),
  NO_DIRECTION("")
}
