/*
 * Stand-in for AppIntro's AppIntroPageTransformerType (com.github.appintro), which no registry here
 * serves. Only the Depth animation that IntroActivity picks: the page leaving to the left stays in
 * place, the page coming from the right fades in and grows from 75 % while sliding over it.
 */
package com.github.appintro

import android.view.View
import androidx.viewpager.widget.ViewPager

sealed class AppIntroPageTransformerType : ViewPager.PageTransformer {
    object Depth : AppIntroPageTransformerType() {
        override fun transformPage(page: View, position: Float) {
            when {
                position < -1f || position > 1f -> page.alpha = 0f
                position <= 0f -> {
                    page.alpha = 1f
                    page.translationX = 0f
                    page.scaleX = 1f
                    page.scaleY = 1f
                }
                else -> {
                    page.alpha = 1f - position
                    page.translationX = page.width * -position
                    val scale = 0.75f + 0.25f * (1f - position)
                    page.scaleX = scale
                    page.scaleY = scale
                }
            }
        }
    }
}
