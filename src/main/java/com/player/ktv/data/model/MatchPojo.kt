/*
 * Holds one match's listing details plus up to five stream servers, each described by a URL, a
 * title and an agent string. Because every property has a default, Kotlin also generates a
 * no-argument constructor, and Serializable lets instances go through Java object serialization.
 */
package com.player.ktv.data.model

import java.io.Serializable

/**
 * Server fields are parallel by number, so serverTwoUrl pairs with serverTwoTitle and
 * serverTwoAgent. Text fields default to empty strings and matchNumber to 1.
 */
data class MatchPojo(
    val matchCommenter: String = "",
    val matchChannel: String = "",
    val matchChampion: String = "",
    val matchId: String = "",
    val matchFirstTeamName: String = "",
    val matchSecondTeamName: String = "",
    val matchFirstTeamLogo: String = "",
    val matchSecondTeamLogo: String = "",
    val matchStartTime:String="",
    val matchEndTime:String="",
    val matchDate:String="",
    val matchNumber:Int=1,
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
