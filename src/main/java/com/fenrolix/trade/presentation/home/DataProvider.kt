package com.fenrolix.trade.presentation.home
