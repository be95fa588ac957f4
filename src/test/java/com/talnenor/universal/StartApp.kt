package com.talnenor.universal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command, not a test: launches the manifest's launcher activity in Robolectric with the
 * backend stand-in serving, lets it run for a few seconds, and writes a picture of the screen
 * (Robolectric's native graphics) to target/screen.png, or to the path in -Dscreen=.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        launch().use { controller ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            val screen = controller.get().window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val file = File(System.getProperty("screen", "target/screen.png")).absoluteFile
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen of ${controller.get().javaClass.simpleName} written to $file")
        }
    }
}
