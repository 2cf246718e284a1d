// Stand-in for the app's server: its market tables and trading rules (positions, conditional orders, spot), computed from the in-memory state.
package standin.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

object Market {
  private val st get() = StandInServer.state
  private const val HOUR = 3_600_000L

  fun change(sym: Symbol, agoMs: Long): BigDecimal {
    val now = System.currentTimeMillis()
    return (st.price(sym, now).divide(st.price(sym, now - agoMs), 8, RoundingMode.HALF_UP) - BigDecimal.ONE).setScale(6, RoundingMode.HALF_UP)
  }

  /** 24 hourly samples of price times a volume that follows the price's swing. */
  fun turnover(sym: Symbol): BigDecimal {
    val now = System.currentTimeMillis()
    return (1..24).fold(BigDecimal.ZERO) { s, h -> s + st.price(sym, now - h * HOUR).multiply(BigDecimal(2_000_000.0 / sym.start * (1.5 + change(sym, h * HOUR).toDouble() * 40))) }.setScale(2, RoundingMode.HALF_UP)
  }

  fun fundingRate(sym: Symbol): BigDecimal = (BigDecimal("0.0001") + change(sym, HOUR).divide(BigDecimal(10))).setScale(6, RoundingMode.HALF_UP)

  fun row(sym: Symbol): Map<String, Any?> {
    val mid = st.price(sym); val tick = sym.tickSize.toBigDecimal()
    val common = mapOf("midPrice" to mid.str(), "bidPrice" to (mid - tick).str(), "askPrice" to (mid + tick).str(),
      "priceChangePct5m" to change(sym, 300_000).str(), "priceChangePct1h" to change(sym, HOUR).str(), "priceChangePct24h" to change(sym, 24 * HOUR).str(),
      "turnover24h" to turnover(sym).str())
    if (sym.spot) return common
    val nextFunding = (System.currentTimeMillis() / (8 * HOUR) + 1) * 8 * HOUR
    return common + mapOf("markPrice" to mid.str(), "indexPrice" to (mid * BigDecimal("0.9999")).setScale(sym.precision, RoundingMode.HALF_UP).str(),
      "fundingRate" to fundingRate(sym).str(), "fundingTime" to (nextFunding * 1_000_000L).toString(),
      "notionalMaxOrderAmount" to "1000000", "notionalMaxPosition" to "5000000")
  }

  /** The 24-hour ticker: the row's prices, the change, high and low of the price path (5-minute samples), volume and open interest. */
  fun ticker(sym: Symbol): Map<String, Any?> {
    val now = System.currentTimeMillis(); val mid = st.price(sym, now)
    val path = (0..288).map { st.price(sym, now - it * 300_000L) }
    val change = mid - st.price(sym, now - 24 * HOUR)
    val volume = turnover(sym).divide(mid, 4, RoundingMode.HALF_UP)
    if (sym.spot) return mapOf("y" to mid.str(), "%" to change.str(), "$" to change(sym, 24 * HOUR).str(), "h" to path.max().str(), "l" to path.min().str(),
      "b" to volume.str(), "s" to turnover(sym).str())
    val open = st.accounts.values.flatMap { it.positions.values }.filter { it.symbol == sym.name }.fold(BigDecimal.ZERO) { s, p -> s + p.qty }
    val row = row(sym)
    return mapOf("midPrice" to mid.str(), "markPrice" to row["markPrice"], "indexPrice" to row["indexPrice"], "fundingRate" to row["fundingRate"],
      "fundingTime" to row["fundingTime"], "priceChange24h" to change.str(), "priceChangePct24h" to change(sym, 24 * HOUR).str(), "high24h" to path.max().str(),
      "low24h" to path.min().str(), "volume24h" to volume.str(), "turnover24h" to turnover(sym).str(), "openInterest" to open.str(), "openInterestInUsdt" to (open * mid).str())
  }

  fun currencyRow(ccy: String): Map<String, Any?> {
    val r = st.usdtRate(ccy)
    return mapOf("usdtRate" to r.str(), "buyUsdtRate" to (r * BigDecimal("1.0005")).str(), "sellUsdtRate" to (r * BigDecimal("0.9995")).str(),
      "usdRate" to r.str(), "buyUsdRate" to (r * BigDecimal("1.0005")).str(), "sellUsdRate" to (r * BigDecimal("0.9995")).str())
  }

  /** OHLC of [minutes]-long bars ending now, sampled from the price path. */
  fun candles(sym: Symbol, minutes: Long, count: Int): List<Map<String, Any?>> {
    val len = minutes * 60_000
    val last = System.currentTimeMillis() / len * len
    return (count - 1 downTo 0).map { i ->
      val b = last - i * len
      val end = minOf(b + len, System.currentTimeMillis())
      val samples = (0..12).map { st.price(sym, b + (end - b) * it / 12) }
      mapOf("b" to (b * 1_000_000).toString(), "ts" to nowNs(), "o" to samples.first().str(), "h" to samples.max().str(), "l" to samples.min().str(),
        "c" to samples.last().str(), "v" to turnover(sym).divide(samples.last(), 4, RoundingMode.HALF_UP).divide(BigDecimal(1440.0 / minutes), 4, RoundingMode.HALF_UP).str(),
        "t" to turnover(sym).divide(BigDecimal(1440.0 / minutes), 2, RoundingMode.HALF_UP).str(), "f" to (i > 0))
    }
  }

  fun minutesOf(interval: String): Long = when {
    interval.endsWith("D") -> 1440L * interval.dropLast(1).ifEmpty { "1" }.toLong()
    interval.endsWith("W") -> 10080L * interval.dropLast(1).ifEmpty { "1" }.toLong()
    interval.endsWith("M") -> 43200L * interval.dropLast(1).ifEmpty { "1" }.toLong()
    else -> interval.toLongOrNull() ?: 1L
  }

  fun currencies(): Map<String, Map<String, Any?>> = (specs()["t"] as Map<*, *>)["currencies"].let { (it as Map<*, *>)["s"] as Map<String, Map<String, Any?>> }

  fun specs(): Map<String, Any?> {
    val instruments = st.symbols.values.associate { s ->
      s.name to mapOf("symbol" to s.name, "displayName" to (st.coins[s.base]?.name ?: s.base), "displayShortName" to s.base,
        "baseCurrency" to s.base, "quoteCurrency" to "USDT", "icon" to "", "notionalMaxOrderAmount" to "1000000", "notionalMinOrderAmount" to "5",
        "notionalMaxPosition" to "5000000", "unitOrderQty" to BigDecimal.ONE.movePointLeft(6 - s.precision).str(), "tickSize" to s.tickSize,
        "initMarginRate" to "0.01", "maintMarginRate" to "0.005", "positionUnit" to s.base,
        "productType" to if (s.spot) "PRODUCT_TYPE_SPOT" else "PRODUCT_TYPE_PERPETUAL_SWAP", "pricePrecision" to s.precision, "isListed" to true,
        "tags" to st.categories.values.filter { s.base in it.second }.map { it.first }, "keywords" to listOf(s.base), "fundingType" to "FUNDING_TYPE_8HOURS_IMMEDIATE", "defaultMaxSlippage" to "0.005")
    }
    // with the traded coins, any other currency an account holds (such as the USDT bonus, AQXP)
    val currencies = (listOf("USDT") + st.symbols.values.map { it.base } + st.accounts.values.flatMap { it.wallets.keys }).distinct().withIndex().associate { (i, c) ->
      c to mapOf("currency" to c, "englishName" to c, "description" to "", "currencyType" to if (c == "USDT") "STABLE" else "CRYPTO",
        "minConfirmations" to 12, "collateralAvailable" to (c == "USDT"), "conversionAvailable" to true, "collateralRate" to if (c == "USDT") "1" else "0",
        "usdtRateSymbol" to st.perpOf(c)?.name, "priceType" to "MID", "conversionPrecision" to 8, "fullDisplayPrecision" to 8, "icon" to "", "displayOrder" to i,
        "blockchainInfo" to listOf(mapOf("blockchainName" to c, "currencyType" to "CRYPTO", "txidExplorerLink" to "", "addressExplorerLink" to "",
          "walletShow" to true, "depositAvailable" to true, "withdrawalAvailable" to true, "memoDisplayDeposit" to false, "memoDisplayWithdrawal" to false,
          "withdrawalFee" to "0", "minWithdrawalAmount" to "0", "oneInBaseunit" to "100000000", "baseunit" to "1", "minConfirmations" to 12,
          "blockchainAsset" to c, "withdrawalPrecision" to 8, "icon" to "", "contractExplorerLink" to "", "networkName" to c, "addressParams" to emptyList<String>())),
        "keywords" to listOf(c))
    }
    return mapOf("p" to nowNs(), "t" to mapOf("instruments" to mapOf("s" to instruments), "currencies" to mapOf("s" to currencies)))
  }

  fun sorted(productType: String?): Map<String, Any?> {
    val syms = st.symbols.values.filter { it.spot == (productType == "PRODUCT_TYPE_SPOT") }
    fun by(key: (Symbol) -> BigDecimal) = syms.sortedByDescending(key).map { it.name }
    val h1 = syms.map { change(it, HOUR).signum() }
    // the market page's sections in order (the trade home and all-selections each read the names they know)
    val spot = productType == "PRODUCT_TYPE_SPOT"
    val components = listOf("MARKET_TREND", if (spot) "HOLDINGS" else "OPEN_POSITIONS", "FAVORITES", "FLASH_POSITION_AIRDROP".takeIf { !spot }, "HOT_TRADINGS", "NEW_LISTINGS", "TOP_MOVERS", "FREQUENT_TRADES",
      "RECENT_TOP_GAINERS", "TRADING_IDEA_FEED", "TOP_TRADERS_OPEN_POSITIONS".takeIf { !spot }, "HIGH_VOLUMES", "HIGH_FUNDING_RATES".takeIf { !spot },
      if (spot) "ALL_TOKENS" else "ALL_PERPETUAL_SWAPS", "CATEGORIES".takeIf { !spot }).filterNotNull().map { "COMPONENT_TYPE_$it" }
    return mapOf("marketComponents" to components, "marketCap" to by { BigDecimal(it.start) }, "priceChange5m" to by { change(it, 300_000) },
      "priceChange1h" to by { change(it, HOUR) }, "priceChange24h" to by { change(it, 24 * HOUR) }, "volume" to by(::turnover),
      "hotTradings" to by(::turnover), "absFundingRates" to if (syms.any { it.spot }) emptyList() else by { fundingRate(it).abs() },
      "newListings" to emptyList<String>(), "yourFrequentTrades" to emptyList<String>(), "categories" to if (spot) emptyList() else st.categories.keys.map { id -> Discovery.category(id) - "topMovers" - "updatedInterval" },
      "marketTrend1h" to mapOf("up" to h1.count { it > 0 }, "down" to h1.count { it < 0 }, "neutral" to h1.count { it == 0 }))
  }
}

object Trading {
  private val st get() = StandInServer.state
  private fun bad(error: String, message: String): Nothing = throw ApiError(400, error, message)

  fun find(a: Account, symbol: String, slot: Int) = a.positions.values.firstOrNull { it.symbol == symbol && it.slot == slot } ?: throw ApiError(404, "UnknownPosition", "no position $symbol/$slot")

  private fun usdt(a: Account) = a.wallets.getValue("USDT")
  private fun take(a: Account, amount: BigDecimal) {
    if (amount > usdt(a)) bad("NotEnoughBalance", "insufficient balance")
    a.wallets["USDT"] = usdt(a) - amount
  }

  fun open(a: Account, sym: Symbol, slot: Int?, long: Boolean, amount: BigDecimal?, qty: BigDecimal?, leverage: Int): Position {
    if (sym.spot) bad("UnknownSymbol", "${sym.name} is spot")
    if (leverage !in 1..100) bad(if (leverage > 100) "LeverageTooHigh" else "Leverage", "leverage $leverage")
    val price = st.price(sym)
    val q = qty ?: amount?.multiply(BigDecimal(leverage))?.divide(price, 8, RoundingMode.DOWN) ?: bad("InvalidRequest", "amount or qty")
    if (q.signum() <= 0) bad("QtySmall", "amount too small")
    val margin = (q * price).divide(BigDecimal(leverage), 8, RoundingMode.HALF_UP)
    val held = slot?.let { s -> a.positions.values.firstOrNull { it.symbol == sym.name && it.slot == s } }
    if (held != null && held.long != long) bad("CannotOpenPosition", "position is on the other side")
    take(a, margin)
    a.volume += q * price
    val p = if (held != null) held.apply {
      entry = (entry * this.qty + price * q).divide(this.qty + q, sym.precision + 2, RoundingMode.HALF_UP); this.qty += q; this.margin += margin
    } else Position(UUID.randomUUID().toString(), sym.name, slot ?: a.nextSlot++, long, q, price, leverage, margin, System.currentTimeMillis()).also { a.positions[it.id] = it }
    push(a, p, if (held == null) "i" else "u")
    return p
  }

  fun close(a: Account, p: Position, qty: BigDecimal?): Map<String, Any?> {
    val q = (qty ?: p.qty).min(p.qty)
    val price = st.price(st.symbol(p.symbol))
    val pnl = st.pnl(p, price).multiply(q).divide(p.qty, 4, RoundingMode.HALF_UP)
    val released = p.margin.multiply(q).divide(p.qty, 8, RoundingMode.HALF_UP)
    a.wallets["USDT"] = (usdt(a) + released + pnl).max(BigDecimal.ZERO)
    a.volume += q * price
    p.added -= p.added.multiply(q).divide(p.qty, 8, RoundingMode.HALF_UP); p.qty -= q; p.margin -= released
    a.pnlByDay.merge(java.time.LocalDate.now(java.time.ZoneOffset.UTC), pnl, BigDecimal::add)
    if (p.qty.signum() == 0) a.positions.remove(p.id)
    push(a, p, if (p.qty.signum() == 0) "d" else "u")
    return mapOf("symbol" to p.symbol, "size" to q.str(), "remainingQty" to p.qty.str(), "entryPrice" to p.entry.str(), "closePrice" to price.str(),
      "pnl" to pnl.str(), "fundingFee" to "0", "positionId" to p.id)
  }

  fun closeAll(c: Call): Map<String, Any?> {
    val a = c.me()
    val items = c.body.getAsJsonArray("positions")?.map { it.asJsonObject }.orEmpty() + c.body.getAsJsonArray("airdropPositions")?.map { it.asJsonObject }.orEmpty()
    val chosen = if (items.isEmpty()) a.positions.values.toList()
    else items.mapNotNull { i -> a.positions.values.firstOrNull { it.symbol == i.get("symbol")?.asString && (i.get("slot") == null || it.slot == i.get("slot").asInt) } }
    return mapOf("positions" to chosen.map { p ->
      val slot = p.slot
      close(a, p, null).let { r -> mapOf("status" to "Success", "symbol" to p.symbol, "slot" to slot, "entryPrice" to r["entryPrice"], "closePrice" to r["closePrice"], "size" to r["size"], "pnl" to r["pnl"]) }
    }, "timestamp" to nowNs())
  }

  fun flip(a: Account, p: Position): Map<String, Any?> {
    val qty = p.qty
    val closed = close(a, p, null)
    val n = open(a, st.symbol(p.symbol), p.slot, !p.long, null, qty, p.leverage)
    return mapOf("position" to orderView(n), "timestamp" to nowNs(), "closePositionPnl" to closed["pnl"], "closePositionId" to p.id)
  }

  fun leverage(a: Account, p: Position, leverage: Int) {
    if (leverage !in 1..100) bad(if (leverage > 100) "LeverageTooHigh" else "Leverage", "leverage $leverage")
    val margin = (p.qty * p.entry).divide(BigDecimal(leverage), 8, RoundingMode.HALF_UP)
    take(a, margin - p.margin)
    p.margin = margin; p.leverage = leverage
    push(a, p, "u")
  }

  fun setMargin(a: Account, p: Position, funds: BigDecimal) {
    val added = funds - (p.margin - p.added)
    if (added.signum() < 0) bad("NegativeAddedMargin", "funds $funds below the initial margin")
    take(a, added - p.added)
    p.margin = funds; p.added = added
    push(a, p, "u")
  }

  /** Conditional orders of the request: its "orders" list, or one order from its own trigger fields. */
  fun place(c: Call, slot: Int, spot: Boolean): List<Order> {
    val a = c.me(); val sym = st.symbol(c.str("symbol")!!); val price = st.price(sym)
    val specs = c.body.getAsJsonArray("orders")?.map { it.asJsonObject }?.takeIf { it.isNotEmpty() } ?: listOf(c.body)
    val orders = specs.map { o ->
      val trigger = (o.get("triggerPrice") ?: o.getAsJsonObject("trigger")?.get("triggerPrice") ?: c.body.get("triggerPrice") ?: c.body.get("price"))?.asString?.toBigDecimal() ?: price
      val action = (o.get("action") ?: c.body.get("action"))?.asString ?: if (c.route?.template?.contains("tpsl") == true) "Close" else "Open"
      val side = c.str("side") ?: "Long"
      val type = (o.get("type") ?: o.get("conditionalOrderType"))?.asString ?: when {
        action != "Close" -> "CONDITIONAL_ORDER_TYPE_INVALID"
        (trigger > price) == (side == "Long") -> "CONDITIONAL_ORDER_TYPE_POSITION_SL" // side: the closing order's side
        else -> "CONDITIONAL_ORDER_TYPE_POSITION_TP"
      }
      Order(UUID.randomUUID().toString(), sym.name, (o.get("slot") ?: c.body.get("slot"))?.asInt ?: slot, side, action, type,
        c.dec("amount") ?: BigDecimal.ZERO, c.dec("qty") ?: BigDecimal.ZERO, c.str("leverage")?.toInt() ?: 10, trigger,
        (o.get("triggerDirection") ?: c.body.get("triggerDirection"))?.asString ?: if (trigger >= price) "Up" else "Down",
        c.body.get("reduceOnly")?.asBoolean ?: (action == "Close"), spot)
    }
    orders.forEach { a.orders[it.id] = it }
    Sockets.pushPrivate(a, mapOf((if (spot) "private/spot-orders" else "private/orders") to mapOf("i" to orders.associate { it.id to orderRow(it) })))
    return orders
  }

  /** Runs each order whose trigger the price crossed; called on every tick. */
  fun checkTriggers(a: Account) {
    a.orders.values.filter { o -> st.price(st.symbol(o.symbol)).let { if (o.direction == "Up") it >= o.trigger else it <= o.trigger } }.forEach { o ->
      a.orders.remove(o.id)
      Sockets.pushPrivate(a, mapOf((if (o.spot) "private/spot-orders" else "private/orders") to mapOf("d" to mapOf(o.id to mapOf("orderId" to o.id)))))
      runCatching {
        val amount = o.amount.takeIf { it.signum() > 0 }; val qty = o.qty.takeIf { it.signum() > 0 }
        when {
          o.spot -> spot(a, st.symbol(o.symbol), o.side == "Buy", amount, qty)
          o.action == "Close" -> a.positions.values.firstOrNull { it.symbol == o.symbol && it.slot == o.slot }?.let { close(a, it, qty) }
          else -> open(a, st.symbol(o.symbol), o.slot.takeIf { it > 0 }, o.side == "Long", amount?.divide(BigDecimal(o.leverage), 8, RoundingMode.HALF_UP), qty, o.leverage)
        }
      }
    }
  }

  /** A conversion at the current rates; [now] settles it at once, else it waits for conversion/confirm. */
  fun convert(c: Call, now: Boolean): Map<String, Any?> {
    val a = c.me(); val from = c.str("fromCurrency")!!; val to = c.str("toCurrency")!!
    val rate = st.usdtRate(from).divide(st.usdtRate(to).takeIf { it.signum() > 0 } ?: bad("api.conversion.unsupported", "no rate for $to"), 8, RoundingMode.HALF_UP)
    val amount = c.dec("fromAmount") ?: bad("api.conversion.invalidAmount", "fromAmount")
    if (amount.signum() <= 0 || amount > (a.wallets[from] ?: BigDecimal.ZERO)) bad("api.conversion.insufficientBalance", "insufficient $from")
    val id = UUID.randomUUID().toString(); val ts = nowNs()
    val conv = mutableMapOf<String, Any?>("currencyConversionId" to id, "groupConversionId" to id, "groupConversionSeq" to 0, "fromCurrency" to from, "toCurrency" to to,
      "fromAmount" to amount.str(), "toAmount" to (amount * rate).setScale(8, RoundingMode.DOWN).str(), "exchangeRate" to rate.str(),
      "conversionStatus" to "CURRENCY_CONVERSION_STATUS_PENDING", "timestamp" to ts, "initiationTs" to ts, "confirmationTs" to "", "expirationTs" to (System.currentTimeMillis() * 1_000_000L + 30_000_000_000L).toString())
    a.conversions[id] = conv
    return if (now) settle(a, conv) else conv
  }

  fun settle(a: Account, conv: MutableMap<String, Any?>): Map<String, Any?> {
    val from = conv["fromCurrency"] as String; val to = conv["toCurrency"] as String
    val amount = (conv["fromAmount"] as String).toBigDecimal()
    conv["conversionStatus"] = when {
      conv["conversionStatus"] != "CURRENCY_CONVERSION_STATUS_PENDING" -> conv["conversionStatus"]
      (conv["expirationTs"] as String).toLong() < System.currentTimeMillis() * 1_000_000L -> "CURRENCY_CONVERSION_STATUS_EXPIRED"
      amount > (a.wallets[from] ?: BigDecimal.ZERO) -> "CURRENCY_CONVERSION_STATUS_FAILED_DUE_TO_BALANCE"
      else -> {
        val op = if (to in a.wallets) "" else to
        a.wallets[from] = a.wallets.getValue(from) - amount
        a.wallets[to] = (a.wallets[to] ?: BigDecimal.ZERO) + (conv["toAmount"] as String).toBigDecimal()
        st.recordBalance(a)
        Sockets.pushPrivate(a, mapOf("private/wallets" to wallets(a, listOf(from, to), op)))
        "CURRENCY_CONVERSION_STATUS_COMPLETED"
      }
    }
    conv["confirmationTs"] = nowNs()
    return conv
  }

  fun spot(a: Account, sym: Symbol, buy: Boolean, amount: BigDecimal?, qty: BigDecimal?): Map<String, Any?> {
    if (!sym.spot) bad("UnknownSymbol", "${sym.name} is not spot")
    val price = st.price(sym)
    val q = qty ?: amount?.divide(price, 8, RoundingMode.DOWN) ?: bad("InvalidRequest", "amount or qty")
    val held = a.wallets[sym.base] ?: BigDecimal.ZERO
    val cost = a.spotCost[sym.base] ?: BigDecimal.ZERO
    val fresh = if (sym.base in a.wallets) "" else sym.base
    if (buy) {
      take(a, q * price)
      a.wallets[sym.base] = held + q; a.spotCost[sym.base] = cost + q * price
    } else {
      if (q > held) bad("NotEnoughBalance", "insufficient ${sym.base}")
      a.wallets["USDT"] = usdt(a) + q * price
      a.wallets[sym.base] = held - q; a.spotCost[sym.base] = if (held.signum() == 0) BigDecimal.ZERO else cost * (held - q).divide(held, 8, RoundingMode.HALF_UP)
    }
    a.volume += q * price
    st.recordBalance(a)
    Sockets.pushPrivate(a, mapOf("private/wallets" to wallets(a, listOf("USDT", sym.base), fresh)))
    // the order's fill (the result page shows it as the quantity bought or sold, its funds and price), not the holding left
    return mapOf("symbol" to sym.name, "qty" to q.str(), "amount" to (q * price).setScale(2, RoundingMode.HALF_UP).str(), "avgPrice" to price.str())
  }

  private fun push(a: Account, p: Position, op: String) {
    st.recordBalance(a)
    Sockets.pushPrivate(a, mapOf("private/positions" to mapOf(op to mapOf(p.id to if (op == "d") mapOf("positionId" to p.id) else positionRow(p))),
      "private/wallets" to mapOf("u" to mapOf("USDT" to walletRow(a, "USDT"))), "private/margins" to mapOf("u" to mapOf("USDT" to marginRow(a)))))
  }

  fun orderView(p: Position) = mapOf("positionId" to p.id, "symbol" to p.symbol, "slot" to p.slot, "avgPrice" to p.entry.str(), "liqPrice" to st.liquidation(p).str(),
    "size" to p.qty.str(), "leverage" to p.leverage, "initMargin" to p.margin.setScale(4, RoundingMode.HALF_UP).str())

  fun positionRow(p: Position): Map<String, Any?> {
    val sym = st.symbol(p.symbol); val row = Market.row(sym)
    return mapOf("positionId" to p.id, "symbol" to p.symbol, "slot" to p.slot, "initLeverage" to p.leverage, "effectiveLeverage" to p.leverage.toString(),
      "isolatedMarginInitial" to (p.margin - p.added).setScale(4, RoundingMode.HALF_UP).str(), "isolatedMarginAdded" to p.added.str(),
      "position" to (if (p.long) p.qty else p.qty.negate()).str(), "avgEntryPrice" to p.entry.str(), "liquidationPrice" to st.liquidation(p).str(),
      "unrealizedPnl" to st.pnl(p).str(), "askPrice" to row["askPrice"], "bidPrice" to row["bidPrice"], "midPrice" to row["midPrice"], "bboPriceTimestamp" to nowNs(),
      "unrealizedCost" to (p.qty * p.entry).setScale(4, RoundingMode.HALF_UP).str(), "openTime" to (p.openedAt * 1_000_000L).toString(),
      "buyableBoosts" to listOfNotNull(boostOffer(p)?.let { (cost, discounted) -> mapOf("cost" to cost.str(), "costDiscounted" to discounted.str(), "durationInMin" to "60") }),
      "hasBoostExpiryTimestamp" to true, "boostExpiryTimestamp" to (p.boostUntilMs * 1_000_000L).toString(),
      "boostDailyRemainingCount" to 3 - (st.accounts.values.firstOrNull { p in it.positions.values }?.let(::boostsToday) ?: 0), "boostDailyLimitCount" to 3)
  }

  private fun boostsToday(a: Account) = a.boostsBought.count { it > System.currentTimeMillis() - 86_400_000L }

  /** The boost a position can buy (an hour for 1% of its margin, 20% off), none while one runs: cost and discounted cost. */
  fun boostOffer(p: Position): Pair<BigDecimal, BigDecimal>? = if (p.boostUntilMs > System.currentTimeMillis()) null
    else p.margin.multiply(BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP).let { it to it.multiply(BigDecimal("0.8")).setScale(2, RoundingMode.DOWN) }

  fun boost(a: Account, p: Position, cost: BigDecimal?, minutes: Long?) {
    val (_, price) = boostOffer(p) ?: bad("BoostAlreadyExists", "position ${p.id} is boosted")
    if (boostsToday(a) >= 3) bad("BoostBuyLimitExceeded", "3 boosts a day")
    if (minutes != 60L) bad("InvalidBoostDuration", "boosts last 60 minutes")
    if (cost == null || cost.compareTo(price) != 0) bad("InvalidBoostCost", "the boost costs ${price.str()}")
    take(a, price)
    a.boostsBought += System.currentTimeMillis()
    p.boostUntilMs = System.currentTimeMillis() + minutes * 60_000
    push(a, p, "u")
  }

  fun orderRow(o: Order) = mapOf("orderId" to o.id, "symbol" to o.symbol, "slot" to o.slot, "initLeverage" to o.leverage, "side" to o.side, "amount" to o.amount.str(),
    "leavesAmount" to o.amount.str(), "qty" to o.qty.str(), "action" to o.action, "conditionalOrderType" to o.type, "triggerPrice" to o.trigger.str(),
    "triggerDirection" to o.direction, "isReduceOnly" to o.reduceOnly) + o.tpsl

  /** A placed conditional order as the order endpoints answer it: the stream's row with its leverage and size. */
  fun placedRow(o: Order) = orderRow(o) + mapOf("leverage" to o.leverage, "size" to o.qty.str())

  fun walletRow(a: Account, ccy: String): Map<String, Any?> {
    val free = a.wallets[ccy] ?: BigDecimal.ZERO
    val total = if (ccy == "USDT") free + a.positions.values.fold(BigDecimal.ZERO) { s, p -> s + p.margin } else free
    val rate = st.usdtRate(ccy); val cost = a.spotCost[ccy]
    return mapOf("walletBalance" to (total * rate).setScale(4, RoundingMode.HALF_UP).str(), "walletBalanceExclWithdrawalPending" to total.str(),
      "walletBalanceExclWithdrawalPendingInUsdt" to (total * rate).setScale(4, RoundingMode.HALF_UP).str(), "walletBalanceWithdrawable" to free.str(),
      "walletBalanceWithdrawableInUsdt" to (free * rate).setScale(4, RoundingMode.HALF_UP).str(), "walletBalanceExclLocked" to free.str(),
      "walletBalanceStaked" to "0", "walletBalanceStakedInUsdt" to "0",
      "pnl" to cost?.let { (total * rate - it).setScale(4, RoundingMode.HALF_UP).str() },
      "pnlPct" to cost?.takeIf { it.signum() > 0 }?.let { (total * rate - it).divide(it, 6, RoundingMode.HALF_UP).str() },
      "avgEntryPrice" to cost?.takeIf { total.signum() > 0 }?.divide(total, 8, RoundingMode.HALF_UP)?.str())
  }

  /** A private/wallets change: an insert for the currency [fresh] that the account did not hold, updates for the others. */
  fun wallets(a: Account, ccys: List<String>, fresh: String) = ccys.groupBy { if (it == fresh) "i" else "u" }.mapValues { (_, cs) -> cs.associateWith { walletRow(a, it) } }

  fun marginRow(a: Account) = mapOf("isolatedMarginAvailable" to usdt(a).str(),
    "unrealizedPnl" to a.positions.values.fold(BigDecimal.ZERO) { s, p -> s + st.pnl(p) }.str(),
    "usdtReservedForIsolatedMargin" to a.positions.values.fold(BigDecimal.ZERO) { s, p -> s + p.margin }.setScale(4, RoundingMode.HALF_UP).str())
}
