/*
 * Stand-in for AppIntro's AppIntro2 (com.github.appintro), which no registry here serves: a small
 * working replacement with the members IntroActivity calls. A pager of the added slides with Skip
 * and Next on every slide but the last and Done on the last; Skip and Done call onSkipPressed /
 * onDonePressed with the slide shown, Next shows the following slide.
 */
package com.github.appintro

import android.animation.ArgbEvaluator
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.player.ktv.R

open class AppIntro2 : AppCompatActivity() {
    private val slides = ArrayList<Fragment>()
    private lateinit var pager: ViewPager
    private lateinit var skipButton: Button
    private lateinit var nextButton: Button
    private lateinit var doneButton: Button
    private var vibrate = true

    /** When on, the screen's background blends from one slide's colour to the next while paging. */
    var isColorTransitionsEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appintro_layout)
        pager = findViewById(R.id.appintro_pager)
        skipButton = findViewById(R.id.appintro_skip)
        nextButton = findViewById(R.id.appintro_next)
        doneButton = findViewById(R.id.appintro_done)
        pager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = slides.size
            override fun getItem(position: Int): Fragment = slides[position]
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                paintBackground(position, offset)
            }

            override fun onPageSelected(position: Int) {
                showButtons()
            }
        })
        skipButton.setOnClickListener {
            vibrateOnPress()
            onSkipPressed(slides.getOrNull(pager.currentItem))
        }
        nextButton.setOnClickListener {
            vibrateOnPress()
            pager.currentItem = pager.currentItem + 1
        }
        doneButton.setOnClickListener {
            vibrateOnPress()
            onDonePressed(slides.getOrNull(pager.currentItem))
        }
        showButtons()
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        pager.adapter?.notifyDataSetChanged()
        showButtons()
        paintBackground(pager.currentItem, 0f)
    }

    fun setTransformer(transformer: AppIntroPageTransformerType) {
        pager.setPageTransformer(true, transformer)
    }

    fun setVibrate(vibrate: Boolean) {
        this.vibrate = vibrate
    }

    /** Hides the status and navigation bars; a swipe from an edge shows them for a moment. */
    fun setImmersiveMode() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    protected open fun onSkipPressed(currentFragment: Fragment?) {}

    protected open fun onDonePressed(currentFragment: Fragment?) {}

    private fun showButtons() {
        val last = pager.currentItem >= slides.size - 1
        skipButton.visibility = if (last) View.GONE else View.VISIBLE
        nextButton.visibility = if (last) View.GONE else View.VISIBLE
        doneButton.visibility = if (last) View.VISIBLE else View.GONE
    }

    private fun paintBackground(position: Int, offset: Float) {
        if (!isColorTransitionsEnabled) return
        val from = colorOf(position) ?: return
        val to = colorOf(position + 1) ?: from
        findViewById<View>(android.R.id.content)
            .setBackgroundColor(ArgbEvaluator().evaluate(offset, from, to) as Int)
    }

    private fun colorOf(position: Int): Int? {
        val slide = slides.getOrNull(position) as? AppIntroFragment ?: return null
        return ContextCompat.getColor(this, slide.backgroundColorRes)
    }

    @Suppress("DEPRECATION")
    private fun vibrateOnPress() {
        if (vibrate) (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(20L)
    }
}
