/*
 * Shows a four-slide onboarding pager on first launch and afterwards forwards to MainActivity.
 * onCreate first applies the stored night-mode choice, then checks the first-run flag, then
 * configures the pager and adds the slides. Skip and Done both lead to the same path:
 * goToMainActivity starts MainActivity and this activity finishes. The first-run flag and the
 * night-mode flag live in the same preferences file, "com.player.ktv.prefs_manager".
 */
package com.player.ktv.ui.view.main

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.github.appintro.AppIntro2
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import com.player.ktv.R
import com.player.ktv.data.datastore.PrefManager
import com.player.ktv.utils.DarkMode

class IntroActivity : AppIntro2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set from the saved "nightMode" flag before any slide is built, so the
        // slides appear in that mode.
        if (PrefManager.getBooleanData(this, "com.player.ktv.prefs_manager", "nightMode"))
            DarkMode.enableDarkMode()
        else
            DarkMode.disableDarkMode()

        // When the intro was already seen, this starts MainActivity and finishes, but the rest of
        // onCreate still runs.
        isFirst()
        setTransformer(AppIntroPageTransformerType.Depth)
        // With color transitions on, the background blends between the slides' backgroundColor
        // values while swiping.
        isColorTransitionsEnabled = true
        setVibrate(false)
        setImmersiveMode()

        val title = getString(R.string.activity_intro_title_one)
        val description = getString(R.string.activity_intro_description_one)
        val slide1 = AppIntroFragment.createInstance(
            title = title,
            description = description,
            imageDrawable = R.drawable.pro1,
            backgroundColor = R.color.ic_launcher_background,
            descriptionColor = R.color.white,
            titleColor = R.color.white
        )
        addSlide(slide1)

        val title2 = getString(R.string.activity_intro_title_two)
        val description2 = getString(R.string.activity_intro_description_two)
        val slide2 = AppIntroFragment.createInstance(
            title = title2,
            description = description2,
            imageDrawable = R.drawable.pro2,
            backgroundColor = R.color.primary_text,
            descriptionColor = R.color.white,
            titleColor = R.color.white,
        )
        addSlide(slide2)

        val title3 = getString(R.string.activity_intro_title_three)
        val description3 = getString(R.string.activity_intro_description_three)
        // Unlike the other slides, this one uses black title and description text on its lighter
        // background.
        val slide3 = AppIntroFragment.createInstance(
            title = title3,
            description = description3,
            imageDrawable = R.drawable.pro3,
            backgroundColor = R.color.divider,
            descriptionColor = R.color.black,
            titleColor = R.color.black,
        )
        addSlide(slide3)

        val title4 = getString(R.string.activity_intro_title_four)
        val description4 = getString(R.string.activity_intro_description_four)
        val slide4 = AppIntroFragment.createInstance(
            title = title4,
            description = description4,
            imageDrawable = R.drawable.pro4,
            backgroundColor = R.color.icon_color,
            descriptionColor = R.color.white,
            titleColor = R.color.white,
        )
        addSlide(slide4)

    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        goToMainActivity()
        finish()
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        goToMainActivity()
        finish()
    }

    private fun goToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // SINGLE_TOP reuses a MainActivity already at the top of the task instead of stacking a
        // second copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    // Skips the intro when it has already been shown once.
    private fun isFirst() {
        val prefs = this.getSharedPreferences("com.player.ktv.prefs_manager", Context.MODE_PRIVATE)
        // A missing key reads as true, so a fresh install counts as a first run.
        val isFirstRun = prefs.getBoolean("isFirstRun", true)
        if (!isFirstRun) goToMainActivity()
        // This runs on every launch, so from the second launch on isFirstRun reads false; commit
        // writes it synchronously before returning.
        prefs.edit().putBoolean("isFirstRun", false).commit()
    }
}
