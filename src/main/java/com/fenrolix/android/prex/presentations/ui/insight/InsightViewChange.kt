/*
 * Declares InsightViewChange, a singleton object with no members.
 */
package com.fenrolix.android.prex.presentations.ui.insight

object InsightViewChange
