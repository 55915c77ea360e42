/*
 * Holds one movie record as an immutable value: name, id, logo URL, number, eleven category string
 * fields, and five server slots, each with URL, title and agent strings. It implements
 * java.io.Serializable so instances can go through Java object serialization.
 */
package com.player.ktv.data.model

import java.io.Serializable

/**
 * Every parameter has a default (empty strings, movieNumber 1), so on the JVM Kotlin also
 * generates a no-argument constructor. equals, hashCode and copy cover all thirty properties.
 */
data class MoviePojo(
    val movieName: String = "",
    val movieId: String = "",
    val movieLogoUrl: String = "",
    val movieNumber: Int = 1,
    val moviePopular: String = "",
    val movieNew: String = "",
    val movieArabic: String = "",
    val movieEnglish: String = "",
    val movieHorror: String = "",
    val movieAction: String = "",
    val movieRomance: String = "",
    val movieDrama: String = "",
    val movieFiction: String = "",
    val movieWar: String = "",
    val movieDocumentary: String = "",
    val serverOneUrl: String = "", val serverTwoUrl: String = "",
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
    val serverFiveAgent: String = ""

    ):Serializable
