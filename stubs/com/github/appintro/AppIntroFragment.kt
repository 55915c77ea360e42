/*
 * Stand-in for AppIntro's AppIntroFragment (com.github.appintro), which no registry here serves:
 * one slide showing its title, image and description in the given colours on its background colour
 * (the pager paints the background instead when AppIntro2.isColorTransitionsEnabled is on).
 */
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.player.ktv.R

/**
 * Keeps the slide's texts and its image and colour resource ids in the fragment's arguments at
 * creation, then builds a vertical, centred page of title, image and description in code on each
 * onCreateView, painting its own background only when the hosting AppIntro2 does not blend colours
 * while paging.
 */
class AppIntroFragment : Fragment() {
    companion object {
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val IMAGE = "image"
        private const val BACKGROUND = "background"
        private const val TITLE_COLOR = "titleColor"
        private const val DESCRIPTION_COLOR = "descriptionColor"

        fun createInstance(
            title: CharSequence?,
            description: CharSequence?,
            @DrawableRes imageDrawable: Int,
            @ColorRes backgroundColor: Int,
            @ColorRes titleColor: Int,
            @ColorRes descriptionColor: Int
        ): AppIntroFragment {
            val fragment = AppIntroFragment()
            fragment.arguments = Bundle().apply {
                putCharSequence(TITLE, title)
                putCharSequence(DESCRIPTION, description)
                putInt(IMAGE, imageDrawable)
                putInt(BACKGROUND, backgroundColor)
                putInt(TITLE_COLOR, titleColor)
                putInt(DESCRIPTION_COLOR, descriptionColor)
            }
            return fragment
        }
    }

    @get:ColorRes
    internal val backgroundColorRes: Int
        get() = requireArguments().getInt(BACKGROUND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = requireArguments()
        val context = requireContext()
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        page.gravity = Gravity.CENTER
        page.setPadding(32, 32, 32, 32)

        val title = TextView(context)
        title.text = args.getCharSequence(TITLE)
        title.textSize = 24f
        title.gravity = Gravity.CENTER
        title.setTextColor(ContextCompat.getColor(context, args.getInt(TITLE_COLOR)))
        page.addView(title)

        val image = ImageView(context)
        image.setImageResource(args.getInt(IMAGE))
        image.contentDescription = getString(R.string.app_intro_image_content_description)
        image.setPadding(0, 32, 0, 32)
        page.addView(image)

        val description = TextView(context)
        description.text = args.getCharSequence(DESCRIPTION)
        description.textSize = 16f
        description.gravity = Gravity.CENTER
        description.setTextColor(ContextCompat.getColor(context, args.getInt(DESCRIPTION_COLOR)))
        page.addView(description)

        if ((activity as? AppIntro2)?.isColorTransitionsEnabled != true) {
            page.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        }
        return page
    }
}
