/*
 * Runs the settings menu: switches for night mode and muted notifications, links to
 * remote-configured pages, app sharing and a language picker. onCreate inflates the binding, sets
 * both switches from flags stored in the "com.player.ktv.prefs_manager" preferences, and sends all
 * eight card and switch clicks to the single onClick dispatcher. Each switch handler writes its
 * flag back before it acts, so the next visit shows the last choice.
 */
package com.player.ktv.ui.view.main

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.player.ktv.R
import com.player.ktv.data.datastore.PrefManager
import com.player.ktv.databinding.ActivityMenuBinding
import com.player.ktv.ui.view.main.base.BaseActivity
import com.player.ktv.utils.DarkMode
import com.player.ktv.utils.RemoteConfigUtils
import java.util.Locale

class MenuActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityMenuBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activityMenuToolbar.title = ""
        setSupportActionBar(binding.activityMenuToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true) // for back button

        // The switches start from the saved flags, so opening this screen changes no setting; only
        // a later click does.
        binding.switchNightMode.isChecked = PrefManager.getBooleanData(
            this@MenuActivity,
            "com.player.ktv.prefs_manager",
            "nightMode"
        )
        binding.switchMuteNotifications.isChecked = PrefManager.getBooleanData(
            this@MenuActivity,
            "com.player.ktv.prefs_manager",
            "muteNotifications"
        )

        binding.switchNightMode.setOnClickListener(this)
        binding.switchMuteNotifications.setOnClickListener(this)
        binding.cardCccam.setOnClickListener(this)
        binding.cardIptv.setOnClickListener(this)
        binding.cardShareApp.setOnClickListener(this)
        binding.cardWebsite.setOnClickListener(this)
        binding.cardLanguage.setOnClickListener(this)
        binding.cardContact.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search_menu, menu)
        return true
    }

    /**
     * Only the search item is handled here; any other item, the up arrow included, returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_menu_search) {
            startActivity(Intent(this@MenuActivity, SearchActivity::class.java))
            return true
        } else {
            return false
        }
    }

    /**
     * Dispatches by view id; a null view or an unlisted id matches no branch, and nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.card_website -> openURL(RemoteConfigUtils.getWebsiteLink())
            R.id.card_cccam -> openURL(RemoteConfigUtils.getCCCAMLink())
            R.id.card_iptv -> openURL(RemoteConfigUtils.getIPTVLink())
            R.id.card_share_app -> shareApp()
            // A switch flips its checked state before the click listener runs, so the handlers
            // read the new value.
            R.id.switch_night_mode -> handleDarkMode()
            R.id.switch_mute_notifications -> muteNotifications()
            R.id.card_language -> selectLanguage()
            R.id.card_contact -> openURL("http://site.example/tw.php")
        }
    }

    private fun selectLanguage() {
        val items = arrayOf<CharSequence>(
            "العربية",
            "English",
            "French"
        )
        val builder = AlertDialog.Builder(this@MenuActivity)
        builder.setTitle(getString(R.string.select_language_dialog))
        // -1 leaves no language preselected; item is the index into items, so 0 maps to "ar", 1 to
        // "en" and 2 to "fr", in the order of the array.
        builder.setSingleChoiceItems(
            items,
            -1
        ) { dialog: DialogInterface, item: Int ->
            when (item) {
                0 -> {
                    setLocale("ar")
                    // recreate rebuilds this activity so its views reload their strings under the
                    // locale just set.
                    recreate()
                }

                1 -> {
                    setLocale("en")
                    recreate()
                }

                2 -> {
                    setLocale("fr")
                    recreate()
                }
            }
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Saves the code under "lang" first, then sets the process default locale and puts it into
     * this activity's resources configuration; text already on screen changes only when the
     * activity is recreated, as selectLanguage does.
     */
    private fun setLocale(language: String?) {
        PrefManager.putStringData(
            this@MenuActivity,
            "com.player.ktv.prefs_manager",
            "lang",
            language!!
        )
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        createConfigurationContext(config)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Stores the switch's new state under "nightMode" and applies it through DarkMode, so the
     * stored flag and the theme agree.
     */
    private fun handleDarkMode() {
        if (binding.switchNightMode.isChecked) {
            PrefManager.putBooleanData(
                this@MenuActivity,
                "com.player.ktv.prefs_manager",
                "nightMode",
                true
            )
            DarkMode.enableDarkMode()
        } else {
            PrefManager.putBooleanData(
                this@MenuActivity,
                "com.player.ktv.prefs_manager",
                "nightMode",
                false
            )
            DarkMode.disableDarkMode()
        }
    }

    private fun muteNotifications() {
        // Checked "mute" unsubscribes from "/topics/main" and unchecked subscribes again; the
        // stored flag follows the switch.
        if (binding.switchMuteNotifications.isChecked) {
            PrefManager.putBooleanData(
                this@MenuActivity,
                "com.player.ktv.prefs_manager",
                "muteNotifications",
                true
            )
            FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/main")
        } else {
            PrefManager.putBooleanData(
                this@MenuActivity,
                "com.player.ktv.prefs_manager",
                "muteNotifications",
                false
            )
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/main")
        }
    }

    /**
     * Any app that can view the URI may open it; when none exists, ActivityNotFoundException is
     * caught and only logged, so the tap shows nothing.
     */
    private fun openURL(url: String?) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Log.d("TAG", "openURL: " + e.message)
        }
    }

    /**
     * Wraps the plain-text send intent in a chooser so the user picks the target app each time;
     * the text is share_app_text with the site address appended directly, with no separator.
     */
    private fun shareApp() {
        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.share_app_text) + "http://site.example/"
        )
        val shareIntent =
            Intent.createChooser(
                sendIntent,
                getString(R.string.share_app_title)
            )
        startActivity(shareIntent)
    }
}
