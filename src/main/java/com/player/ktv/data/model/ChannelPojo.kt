/*
 * Holds one channel's details and up to five server slots as an immutable value, each slot made of
 * a URL, title and agent string.
 */
package com.player.ktv.data.model

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments, and channelNumber
 * starts at 1. Implementing Serializable lets instances pass through Java serialization.
 */
data class ChannelPojo(
    val channelName: String = "",
    val channelId: String = "",
    val channelCategoryId: String = "",
    val channelLogoUrl: String = "",
    val channelCommon: String = "",
    val channelBest: String = "",
    val channelNumber: Int = 1,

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
    val serverFiveAgent: String = ""
) : Serializable
