/*
 * Category record with id, name, logo URL and number, each defaulted, and Java-serializable.
 */
package com.player.ktv.data.model

import java.io.Serializable

data class CategoryPojo(
    val categoryId: String = "",
    val categoryName: String = "",
    val categoryLogoUrl: String = "",
    val categoryNumber: Int = 1
):Serializable
