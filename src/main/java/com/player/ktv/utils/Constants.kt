/*
 * Holds shared string keys: the preferences file and language key, bundle keys, the messaging
 * topic, Firestore collection names, per-server keys, and ad-status keys.
 */
package com.player.ktv.utils

class Constants {
  companion object {
    // SharedPreferences
    const val SHARED_PREFERENCES = "com.player.ktv.prefs_manager"

    // Key For Current App Language
    const val CURRENT_LANGUAGE = "currentAppLanguage"

    // Bundle Constants for Category Fragment
    const val BUNDLE_CATEGORIES_CATEGORY_NAME = "clicked_category_name"
    /**
     * Bundle keys for passing a category's name and id between screens.
     */
    const val BUNDLE_CATEGORIES_CATEGORY_ID = "clicked_category_id"

    // FCM Topic
    const val TOPIC = "/topics/main"

    // Firebase Collection
    const val FIREBASE_CHANNELS_COLLECTION = "kChannels"
    const val FIREBASE_MOVIES_COLLECTION = "kMovies"
    const val FIREBASE_MATCHES_COLLECTION = "kMatches"
    const val FIREBASE_SERIES_COLLECTION = "kSeries"
    const val FIREBASE_CATEGORIES_COLLECTION = "kCategories"
    /**
     * Collection read by SeriesFragment's category listener.
     */
    const val FIREBASE_SERIES_CATEGORY_COLLECTION = "kSeriesCategory"

    // Server Key Constants

    const val SERVER_ONE_URL = "com.player.ktv.server_one_url"
    const val SERVER_TWO_URL = "com.player.ktv.server_two_url"
    const val SERVER_THREE_URL = "com.player.ktv.server_three_url"
    const val SERVER_FOUR_URL = "com.player.ktv.server_four_url"
    const val SERVER_FIVE_URL = "com.player.ktv.server_five_url"
    const val SERVER_ONE_TITLE = "com.player.ktv.server_one_title"
    const val SERVER_TWO_TITLE = "com.player.ktv.server_two_title"
    const val SERVER_THREE_TITLE = "com.player.ktv.server_three_title"
    const val SERVER_FOUR_TITLE = "com.player.ktv.server_four_title"
    const val SERVER_FIVE_TITLE = "com.player.ktv.server_five_title"
    const val SERVER_ONE_AGENT = "com.player.ktv.server_one_agent"
    const val SERVER_TWO_AGENT = "com.player.ktv.server_two_agent"
    const val SERVER_THREE_AGENT = "com.player.ktv.server_three_agent"
    const val SERVER_FOUR_AGENT = "com.player.ktv.server_four_agent"
    const val SERVER_FIVE_AGENT = "com.player.ktv.server_five_agent"

    // Ad Status
    const val START_STATUS = "com.player.ktv.server_five_url.app_next_status"
    const val APP_NEXT_STATUS = "com.player.ktv.server_five_url.unity_status"
    const val ADMOB_STATUS = "com.player.ktv.server_five_url.admob_status"
    const val FACEBOOK_STATUS = "com.player.ktv.server_five_url.facebook_status"
  }
}
