/*
 * Plays a tutorial video in a PlayerView. onCreate builds an ExoPlayer, attaches it to the view
 * and starts playback of a file URI for the tutorial path. onPause pauses the player and onDestroy
 * releases it.
 */
package au.com.calrevex.foalapp.view

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import au.com.calrevex.foalapp.R
import java.io.File

class VideoPlaybackActivity : AppCompatActivity() {

    private lateinit var playerView: PlayerView
    private lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        playerView = findViewById(R.id.playerView)
        player = ExoPlayer.Builder(this).build()
        playerView.player = player
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.fromFile(File("/android_asset/tutorial.mp4")))
            .setMimeType("application/mp4")
            .build()

        // prepare loads the media item before play starts it.
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release frees the player's resources, and the player must not be used after this.
        player.release()
    }
}
