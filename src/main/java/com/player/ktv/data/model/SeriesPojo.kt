/*
 * Immutable record of one series: its category id, name, id, logo, label and number, plus five
 * numbered server slots, each with a URL, title and agent string; every string defaults to empty
 * and seriesNumber to 1.
 */
package com.player.ktv.data.model

import java.io.Serializable

/**
 * Serializable lets instances go through Java object serialization.
 */
data class SeriesPojo(
    val seriesCategoryId: String = "",
    val seriesName: String = "",
    val seriesId: String = "",
    val seriesLogoUrl: String = "",
    val seriesLabel: String = "",
    val seriesNumber: Int = 1,
    val serverOneUrl: String = "",
    val serverTwoUrl: String = "",
    val serverThreeUrl: String = "",
    val serverFourUrl: String = "",
    val serverFiveUrl: String = "",
    val serverOneTitle: String = "",
    val serverTwoTitle: String = "",
    val serverThreeTitle: String = "",
    val serverFourTitle: String = "",
    val serverFiveTitle: String = "",
    val serverOneAgent: String = "",
    val serverTwoAgent: String = "",
    val serverThreeAgent: String = "",
    val serverFourAgent: String = "",
    val serverFiveAgent: String = "",
): Serializable
