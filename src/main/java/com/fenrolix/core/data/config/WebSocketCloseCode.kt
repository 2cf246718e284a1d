/*
 * Close codes with descriptions; 1000, 1005 and 1013 are standard codes, while 4001 is in the
 * application range.
 */
package com.fenrolix.core.data.config

enum class WebSocketCloseCode(val code: Int, val msg: String) {
  CLOSE_NORMAL(code = 1000, "normal close socket"),
  NO_STATUS_CODE(code = 1005, "no status code"),
  TRY_AGAIN_LATER(code = 1013, "try again later"),
  WILL_BE_RECONNECTED(code = 4001, "will be reconnected"),
  ;
}
