// Stand-in for the app's server: the notification center (each user's notifications, read marks, the groups a user turns off), the unread count
// and the live alerts pushed over the private stream, and the price alerts that fire as prices move, computed from the in-memory state.
package standin.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.UUID

class Notification(val id: String, val group: String, val title: String, val body: String, val page: String, val createdAt: String) {
  var read = false
}

object Notifications {
  private val st get() = StandInServer.state

  /** The groups a user may turn off, by code: name, description and the label colour the center shows. */
  val groups = linkedMapOf(
    "PRICE_ALERT" to Triple("Price alerts", "When a market reaches a price you set", "#F5A623"),
    "SOCIAL" to Triple("Social", "New followers and posts of traders you follow", "#4A90E2"),
    "p" to Triple("Promotions", "Campaigns, rewards and events", "#7ED321"))

  fun of(a: Account) = st.notifications.getOrPut(a.userId) { mutableListOf() }
  fun muted(a: Account) = st.mutedGroups.getOrPut(a.userId) { mutableSetOf() }
  fun unread(a: Account) = of(a).count { !it.read }

  /** Sends [a] a notification of [group], unless it turned the group off: listed in its center, the new unread count pushed to its app. */
  fun send(a: Account, group: String, title: String, body: String, page: String): Notification? {
    if (group in muted(a)) return null
    val n = Notification(UUID.randomUUID().toString(), group, title, body, page, nowNs())
    of(a) += n
    Sockets.pushEvents(a, mapOf("private/noti" to mapOf("u" to unread(a))))
    return n
  }

  private fun row(n: Notification) = mapOf("id" to n.id, "createdAt" to n.createdAt, "pageV2" to n.page, "title" to n.title, "body" to n.body,
    "isRead" to n.read, "groupColor" to groups[n.group]?.third, "groupName" to groups[n.group]?.first)

  /** A page of [count] after the cursor, newest first ("desc"), or the ones newer than the cursor, oldest first ("asc"). */
  fun list(c: Call): Map<String, Any?> {
    val all = of(c.me()).reversed()
    val count = c.str("count")?.toInt() ?: 20
    val at = c.str("cursor")?.let { cur -> all.indexOfFirst { it.id == cur }.takeIf { it >= 0 } ?: throw ApiError(400, "api.invalidParameter", "unknown cursor") }
    if (c.str("direction") == "asc") return mapOf("nextPageCursor" to null, "objects" to all.take(at ?: 0).reversed().take(count).map(::row))
    val from = at?.plus(1) ?: 0
    val page = all.drop(from).take(count)
    return mapOf("nextPageCursor" to page.lastOrNull()?.id?.takeIf { from + page.size < all.size }, "objects" to page.map(::row))
  }

  fun markRead(c: Call) {
    (of(c.me()).firstOrNull { it.id == c.str("id") } ?: throw ApiError(404, "api.user.notification.notFound", "no notification")).read = true
  }

  /** Marks the cursor's notification and every older one read. */
  fun markAllRead(c: Call) {
    val all = of(c.me())
    val at = all.indexOfFirst { it.id == c.str("cursor") }.takeIf { it >= 0 } ?: throw ApiError(400, "api.invalidParameter", "unknown cursor")
    all.take(at + 1).forEach { it.read = true }
  }

  fun groupList(c: Call) = mapOf("notificationGroups" to groups.map { (code, g) ->
    mapOf("code" to code, "name" to g.first, "description" to g.second, "isSuppressed" to (code in muted(c.me()))) })

  fun setGroup(c: Call) {
    val code = c.str("groupCode")?.takeIf { it in groups } ?: throw ApiError(400, "api.invalidParameter", "no group ${c.str("groupCode")}")
    if (c.body.get("isSuppressed")?.asBoolean ?: throw ApiError(400, "api.invalidParameter", "isSuppressed")) muted(c.me()) += code else muted(c.me()) -= code
  }

  /** When the alerts were last checked. */
  private var lastCheck = 0L

  /**
   * Each tick: a simple price alert fires once the market crosses its price in its direction (Equal: either way) since the last check
   * (or a second and a half back at first), the price taken every quarter second in between, so that no crossing falls between two
   * ticks that run late; as a notification and a live alert.
   */
  fun checkPriceAlerts() {
    val ms = System.currentTimeMillis()
    val from = lastCheck.takeIf { it in ms - 120_000 until ms } ?: (ms - 1500)
    lastCheck = ms
    st.accounts.values.forEach { a ->
      a.alerts.entries.removeIf { (id, al) ->
        val sym = st.symbols[al["symbol"]] ?: return@removeIf false
        val alert = al["alert"] as? JsonObject ?: return@removeIf false
        val target = alert.get("price")?.asString?.toBigDecimalOrNull() ?: return@removeIf false
        val prices = ((from until ms step 250).map { st.price(sym, it) } + st.price(sym, ms)).zipWithNext()
        val up = prices.any { (before, now) -> before < target && now >= target }
        val down = prices.any { (before, now) -> before > target && now <= target }
        val reached = when (alert.get("direction")?.asString) {
          "Up" -> up
          "Down" -> down
          else -> up || down
        }
        if (reached) fire(a, id, sym, target)
        reached
      }
    }
  }

  private fun fire(a: Account, id: String, sym: Symbol, target: BigDecimal) {
    val page = "trade/perpetual/${sym.name}"
    val message = "${sym.base} reached ${target.str()} USDT"
    send(a, "PRICE_ALERT", "${sym.base} price alert", message, page) ?: return
    Sockets.pushEvents(a, mapOf("private/alerts" to listOf(mapOf("t" to nowNs(), "c" to 0, "m" to message, "i" to id, "l" to page, "v" to "", "b" to "View chart"))))
  }
}
