// Stand-in for the app's server: market discovery (sector categories, coin statistics, upcoming listings, top traders' positions
// and winners), computed from the in-memory state.
package standin.server

import java.math.BigDecimal
import java.math.RoundingMode

/** A coin's name, its supply (coins in circulation, the most there can be) and its introduction. */
class Coin(val name: String, val supply: Double, val maxSupply: Double?, val intro: String)

/** A perpetual that the exchange will list at [listingMs]. */
class Upcoming(val base: String, val name: String, val listingMs: Long, val maxLeverage: Int)

object Discovery {
  private val st get() = StandInServer.state
  private const val DAY = 86_400_000L

  private fun perps() = st.symbols.values.filter { !it.spot }
  fun marketCap(base: String): BigDecimal = st.perpOf(base)?.let { st.price(it) * BigDecimal(st.coins[base]?.supply ?: 0.0) } ?: BigDecimal.ZERO

  /** A sector: its perpetuals, their summed market cap and 24h turnover, and their average 24h change. */
  fun category(id: String): Map<String, Any?> {
    val (name, bases) = st.categories[id] ?: throw ApiError(404, "NotFound", "no category $id")
    val syms = bases.mapNotNull { st.perpOf(it) }
    return mapOf("id" to id, "name" to name, "marketCap" to bases.fold(BigDecimal.ZERO) { s, b -> s + marketCap(b) }.setScale(2, RoundingMode.HALF_UP).str(),
      "volume24h" to syms.fold(BigDecimal.ZERO) { s, p -> s + Market.turnover(p) }.str(),
      "avgPriceChangePct24h" to syms.fold(BigDecimal.ZERO) { s, p -> s + Market.change(p, DAY) }.divide(BigDecimal(syms.size.coerceAtLeast(1)), 6, RoundingMode.HALF_UP).str(),
      "topMovers" to syms.sortedByDescending { Market.change(it, DAY) }.map { it.name }, "updatedInterval" to "1h")
  }

  /** The coin's statistics: market cap and supply from its price, the highest and lowest price over a year (daily, and 5-minute over the last day), its share of all coins' market cap. */
  fun stats(base: String): Map<String, Any?> {
    val sym = st.perpOf(base) ?: return emptyMap()
    val coin = st.coins[base]
    val now = System.currentTimeMillis()
    val path = ((0..365).map { now - it * DAY } + (1..288).map { now - it * 300_000L }).map { it to st.price(sym, it) }
    val (highMs, high) = path.maxBy { it.second }; val (lowMs, low) = path.minBy { it.second }
    val caps = st.coins.keys.associateWith(::marketCap)
    val cap = caps.getValue(base)
    return mapOf("volume24h" to Market.turnover(sym).str(), "intro" to coin?.intro, "marketCap" to cap.setScale(2, RoundingMode.HALF_UP).str(),
      "circulatingSupply" to coin?.supply?.let { BigDecimal(it).str() }, "totalSupply" to coin?.supply?.let { BigDecimal(it).str() },
      "maximumSupply" to coin?.maxSupply?.let { BigDecimal(it).str() },
      "fullyDilutedMarketCap" to (st.price(sym) * BigDecimal(coin?.maxSupply ?: coin?.supply ?: 0.0)).setScale(2, RoundingMode.HALF_UP).str(),
      "marketDominance" to cap.divide(caps.values.fold(BigDecimal.ZERO, BigDecimal::add).takeIf { it.signum() > 0 } ?: BigDecimal.ONE, 6, RoundingMode.HALF_UP).str(),
      "rank" to caps.entries.sortedByDescending { it.value }.indexOfFirst { it.key == base } + 1,
      "allTimeHigh" to high.str(), "allTimeHighDate" to (highMs * 1_000_000L).toString(), "allTimeLow" to low.str(), "allTimeLowDate" to (lowMs * 1_000_000L).toString())
  }

  fun upcoming(): Map<String, Any?> = mapOf("upcomingListings" to st.upcoming.values.filter { it.listingMs > System.currentTimeMillis() }.map { u ->
    mapOf("symbol" to "${u.base}USDT.PERP", "icon" to "", "displayName" to u.name, "displayShortName" to u.base, "maxLeverage" to u.maxLeverage,
      "listingTime" to (u.listingMs * 1_000_000L).toString())
  })

  /** Every open position of every account, its holder ranked by trading volume. */
  fun topTraders(): Map<String, Any?> {
    val ranked = st.accounts.values.sortedByDescending { it.volume }
    return mapOf("openPositions" to ranked.flatMap { a -> a.positions.values.map { p ->
      mapOf("id" to p.id, "userProfileId" to a.profileId, "nickname" to a.nickname, "symbol" to p.symbol, "side" to if (p.long) "LONG" else "SHORT",
        "entryPrice" to p.entry.str(), "openedAt" to (p.openedAt * 1_000_000L).toString(), "weeklyLeaderboardRank" to ranked.indexOf(a) + 1)
    } })
  }

  /** The open positions in profit now, the biggest gain first. */
  fun winners(): Map<String, Any?> = mapOf("lastUpdatedAt" to nowNs(), "title" to "Top gainers", "winners" to
    st.accounts.values.flatMap { a -> a.positions.values.map { a to it } }.map { (a, p) -> Triple(a, p, st.pnl(p)) }.filter { it.third.signum() > 0 }
      .sortedByDescending { it.third }.map { (a, p, pnl) -> mapOf("symbol" to p.symbol, "nickname" to a.nickname, "pnl" to pnl.str(), "positionSide" to if (p.long) "LONG" else "SHORT") })
}
