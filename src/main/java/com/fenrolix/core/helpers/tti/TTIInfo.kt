/*
 * Constants shared by TTI code: a log version and a text prefix.
 */
package com.fenrolix.core.helpers.tti

const val TTI_LOG_VERSION = 1
const val TTI_PREFIX = "tti."
