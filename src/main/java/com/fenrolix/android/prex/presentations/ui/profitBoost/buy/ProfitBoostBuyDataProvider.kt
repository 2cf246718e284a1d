package com.fenrolix.android.prex.presentations.ui.profitBoost.buy
