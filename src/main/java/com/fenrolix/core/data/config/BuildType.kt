/*
 * Build variants, each with a label string and an ordering level.
 */
package com.fenrolix.core.data.config

enum class BuildType (val generated: String, val level: Int) {
  DEBUG("debug", 0),
  QA("qa", 1),
  RELEASE("release", 2),
  UNKNOWN("", 99),
  ;
}
