/*
 * Auth action with no payload; as a plain object, it keeps the default toString.
 */
package com.fenrolix.android.domain.domain.auth

object RequestWeeklyLeaderBoardAction : AuthAction()
