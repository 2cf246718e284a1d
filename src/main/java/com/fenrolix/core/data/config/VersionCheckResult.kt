/*
 * Outcomes of a version check: suggest update, force update, or nothing.
 */
package com.fenrolix.core.data.config

enum class VersionCheckResult {
  RECOMMEND_UPDATE_TO_LATEST,
  ENFORCE_UPDATE_TO_LATEST,
  NONE,
}
