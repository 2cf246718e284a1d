/*
 * Three outcome states for a trade submission: submitted, executed, failed.
 */
package com.fenrolix.android.prex.presentations.ui.trade.common

enum class SubmitStatus { Submitted, Executed, Failed }
