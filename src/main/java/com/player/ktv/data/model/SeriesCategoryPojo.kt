/*
 * Immutable record of one series category, with every text field defaulting to empty and the
 * number defaulting to 1.
 */
package com.player.ktv.data.model

import java.io.Serializable

data class SeriesCategoryPojo(
    val seriesCatName: String = "",
    val seriesCatId: String = "",
    val seriesCatLogoUrl: String = "",
    val seriesCatNumber: Int = 1
): Serializable
