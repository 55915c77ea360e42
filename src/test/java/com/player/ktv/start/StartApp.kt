package com.player.ktv.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.player.ktv.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README start command: starts the app in Robolectric as Android does, from the manifest's
 * MAIN/LAUNCHER activity, prints the texts the screen shows and saves it as target/start-1-intro.png;
 * then goes through the slides with Next, taps Done and does the same for the screen that opens
 * (target/start-2-main.png). Its name matches no surefire include, so only -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        // Null when the manifest declares no MAIN/LAUNCHER activity, and the test then fails here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val intro = open(launch, "start-1-intro")
        val next = intro.findViewById<View>(R.id.appintro_next)
        // Each click shows the next slide, and the loop ends only once Next is hidden.
        while (next.visibility == View.VISIBLE) next.performClick()
        intro.findViewById<View>(R.id.appintro_done).performClick()
        // Robolectric records the activity that Done starts but does not launch it, so it is
        // opened here with that intent.
        open(shadowOf(app).nextStartedActivity, "start-2-main")
    }

    private fun open(intent: Intent, name: String): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs the main-looper tasks due within 3 s of fake time, such as delayed posts, before
        // the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val screen = activity.window.decorView
        // createBitmap throws if the window has a zero width or height.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target", "$name.png")
        png.parentFile!!.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${type.simpleName} (${screen.width}x${screen.height}, saved as $png)")
        texts(screen).forEach { println("  $it") }
        return activity
    }

    /** Texts of the text views the user can see, in layout order. */
    private fun texts(view: View): List<String> = when {
        // getGlobalVisibleRect gives false for a view that is clipped away or off screen.
        !view.isShown || view.alpha == 0f || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
