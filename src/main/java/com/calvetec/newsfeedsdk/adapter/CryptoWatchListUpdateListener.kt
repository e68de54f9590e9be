/*
 * Callback that receives the complete new crypto watchlist as feed items.
 */
package com.calvetec.newsfeedsdk.adapter

import com.calvetec.newsfeedsdk.model.feeds.Item

interface CryptoWatchListUpdateListener {
    fun onCryptoWatchListUpdated(newWatchlist: ArrayList<Item>)
}
