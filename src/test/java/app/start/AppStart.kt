package app.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the app under Robolectric, prints each screen with its
 * visible texts and saves a PNG of each under target/screens. With -Dapp.id_number=N it answers the
 * real-name dialog with N and agrees to the agreement, as a user does. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val host = AppHost(System.out, File("target/screens"))
        try {
            host.launch()
            System.getProperty("app.id_number")?.let { id ->
                host.agree(host.agreementDialog(id))
            }
            host.run(Duration.ofSeconds(System.getProperty("app.seconds", "90").toLong()))
        } finally {
            host.stop()
        }
    }
}
