/*
 * Holds error text and a button label; the follow-up move defaults to going back.
 */
package com.fenrolix.android.prex.presentations.ui.common

import com.fenrolix.android.entities.ResultMove

data class ResultErrorData(
  val type: String,
  val msg: String,
  val buttonText: String,
  val debugMsg: String? = null,
  val errorResultMove: ResultMove = ResultMove.GO_BACK
)
