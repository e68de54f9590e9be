/*
 * Holds one coin search result's id, display name and symbol.
 */
package com.calvetec.newsfeedsdk.adapter

internal data class CryptoSearchItem(
    val coinId: String,
    val coinName: String,
    val coinSymbol: String
)
