/*
 * Plays one live stream at a time with ExoPlayer in a landscape, full-screen activity, and lets
 * the user switch among up to five servers whose title, URL and user agent arrive as intent
 * extras. onCreate reads the extras and wires the on-screen controls through setUpServers. Then
 * onStart or onResume, depending on API level, calls initializePlayer, and onPause or onStop calls
 * releasePlayer. releasePlayer copies position, window, play state and volume into fields that the
 * next initializePlayer reads back, while currentUrl and currentAgent decide which stream
 * restarts. The activity listens to its own player to show buffering, loading and error state, and
 * the five isServer…Playing flags decide which server button is highlighted.
 */
package com.player.ktv.ui.view.player

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.player.ktv.R
import com.player.ktv.databinding.ActivityPlayerBinding
import com.player.ktv.ui.view.main.base.BaseActivity
import com.player.ktv.utils.AdsUtils
import com.player.ktv.utils.RemoteConfigUtils

class PlayerActivity : BaseActivity(), Player.Listener {

    private lateinit var binding: ActivityPlayerBinding
    /**
     * Null before the first start and after each releasePlayer; server clicks and lifecycle
     * callbacks replace it by calling releasePlayer and then initializePlayer.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * With the next three fields, this is copied out of the player in releasePlayer and pushed
     * back in initializePlayer. Because volume is among them, a mute set with the sound button
     * survives a stop and restart or a server switch.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    private var volume = 1F
    // The stream now chosen, so that a restart plays it again rather than server one.
    private var currentUrl: String? = null
    /**
     * Paired with currentUrl; both stay null until the first initializePlayer, which is why
     * onStart and onResume fall back to server one's values.
     */
    private var currentAgent: String? = null

    /**
     * Slot data for up to five servers, filled from intent extras keyed
     * com.player.ktv.server_<n>_title, _url and _agent; a slot's title decides whether its button
     * is shown.
     */
    private var serverOneTitle: String? = null
    private var serverOneUrl: String? = null
    private var serverTwoTitle: String? = null
    private var serverTwoUrl: String? = null
    private var serverThreeTitle: String? = null
    private var serverThreeUrl: String? = null
    private var serverFourTitle: String? = null
    private var serverFourUrl: String? = null
    private var serverFiveTitle: String? = null
    private var serverFiveUrl: String? = null

    /**
     * Each server click and onCreate leave exactly one of these true; setServersBackground reads
     * them to highlight the active button.
     */
    private var isServerOnePlaying: Boolean = true
    private var isServerTwoPlaying: Boolean = false
    private var isServerThreePlaying: Boolean = false
    private var isServerFourPlaying: Boolean = false
    private var isServerFivePlaying: Boolean = false

    private var serverOneAgent: String? = null
    private var serverTwoAgent: String? = null
    private var serverThreeAgent: String? = null
    private var serverFourAgent: String? = null
    private var serverFiveAgent: String? = null

    /**
     * Rebuilt together with each player in initializePlayer, so the track dialog works on the
     * selector of the latest player; null before the first start.
     */
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Prevents stacking track dialogs; set when one opens and cleared by that dialog's dismiss
     * callback.
     */
    private var isShowingTrackSelectionDialog = false


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Locks landscape, keeps the screen awake during playback and hides the status bar; the
        // SuppressLint above covers the fixed orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)
        actionBar?.hide()
        // Without extras every server field stays null and a toast is shown, but the activity
        // still continues into setUpServers.
        val extras = intent.extras
        if (extras != null) {
            serverOneTitle = extras.getString("com.player.ktv.server_one_title").toString()
            serverTwoTitle = extras.getString("com.player.ktv.server_two_title").toString()
            serverThreeTitle = extras.getString("com.player.ktv.server_three_title").toString()
            serverFourTitle = extras.getString("com.player.ktv.server_four_title").toString()
            serverFiveTitle = extras.getString("com.player.ktv.server_five_title").toString()

            serverOneUrl = extras.getString("com.player.ktv.server_one_url").toString()
            serverTwoUrl = extras.getString("com.player.ktv.server_two_url").toString()
            serverThreeUrl = extras.getString("com.player.ktv.server_three_url").toString()
            serverFourUrl = extras.getString("com.player.ktv.server_four_url").toString()
            serverFiveUrl = extras.getString("com.player.ktv.server_five_url").toString()

            serverOneAgent = extras.getString("com.player.ktv.server_one_agent").toString()
            serverTwoAgent = extras.getString("com.player.ktv.server_two_agent").toString()
            serverThreeAgent = extras.getString("com.player.ktv.server_three_agent").toString()
            serverFourAgent = extras.getString("com.player.ktv.server_four_agent").toString()
            serverFiveAgent = extras.getString("com.player.ktv.server_five_agent").toString()
        } else Toast.makeText(this, "Error !", Toast.LENGTH_SHORT).show()

        // Must run after the extras are read, because it copies the titles into the buttons and
        // hides the empty ones.
        setUpServers()

        try {
            // When remote config enables player ads, an ad is loaded now and shown 3000 ms later
            // on the main thread; exceptions raised while scheduling are ignored.
            if (RemoteConfigUtils.getOpenPlayerAdsStatus()) {
                AdsUtils.loadAdWithCurrentStatus(this@PlayerActivity)
                Handler(Looper.getMainLooper()).postDelayed(
                    { AdsUtils.showAdWithCurrentStatus(this@PlayerActivity) },
                    3000
                )
            }
        } catch (e: Exception) {
        }

        // Regardless of the remote-config flag, another ad load is scheduled for 6000 ms, after
        // the possible show at 3000 ms, so an ad can be ready for later shows such as the server
        // two click.
        try {
            Handler(Looper.getMainLooper()).postDelayed(
                { AdsUtils.loadAdWithCurrentStatus(this@PlayerActivity) },
                6000
            )
        } catch (e: Exception) {
        }

        // Server one is marked as playing because onStart and onResume first start playback with
        // the server one URL.
        isServerOnePlaying = true
        isServerTwoPlaying = false
        isServerThreePlaying = false
        isServerFourPlaying = false
        isServerFivePlaying = false

    }

    /**
     * Wires the server buttons and the sound, track and DLNA controls found inside the player
     * view; it only sets text, visibility and listeners and does not start playback.
     */
    private fun setUpServers() {
        binding.videoView
            .findViewById<TextView>(R.id.serverOne).text = serverOneTitle
        binding.videoView
            .findViewById<TextView>(R.id.serverTwo).text = serverTwoTitle
        binding.videoView
            .findViewById<TextView>(R.id.serverThree).text = serverThreeTitle
        binding.videoView
            .findViewById<TextView>(R.id.serverFour).text = serverFourTitle
        binding.videoView
            .findViewById<TextView>(R.id.serverFive).text = serverFiveTitle

        // A button whose title is null or empty is set to GONE, so missing servers leave no gap in
        // the row.
        if (serverOneTitle.isNullOrEmpty())
            binding.videoView.findViewById<TextView>(R.id.serverOne).visibility = View.GONE
        if (serverTwoTitle.isNullOrEmpty())
            binding.videoView.findViewById<TextView>(R.id.serverTwo).visibility = View.GONE
        if (serverThreeTitle.isNullOrEmpty())
            binding.videoView.findViewById<TextView>(R.id.serverThree).visibility = View.GONE
        if (serverFourTitle.isNullOrEmpty())
            binding.videoView.findViewById<TextView>(R.id.serverFour).visibility = View.GONE
        if (serverFiveTitle.isNullOrEmpty())
            binding.videoView.findViewById<TextView>(R.id.serverFive).visibility = View.GONE

        // Each server click sets only its own flag, tears down the current player and builds a new
        // one for that URL and agent. Because releasePlayer saved the old state first,
        // initializePlayer seeks the new stream to the window and position read from the previous
        // player.
        binding.videoView.findViewById<TextView>(R.id.serverOne).setOnClickListener {
            isServerOnePlaying = true
            isServerTwoPlaying = false
            isServerThreePlaying = false
            isServerFourPlaying = false
            isServerFivePlaying = false
            releasePlayer()
            initializePlayer(serverOneUrl.toString(), serverOneAgent.toString())
            hideSystemUi()
        }
        binding.videoView.findViewById<TextView>(R.id.serverTwo).setOnClickListener {
            isServerOnePlaying = false
            isServerTwoPlaying = true
            isServerThreePlaying = false
            isServerFourPlaying = false
            isServerFivePlaying = false
            releasePlayer()
            initializePlayer(serverTwoUrl.toString(), serverTwoAgent.toString())
            // Only the server two button also tries to show an ad, ignoring any exception it
            // throws.
            try {
                AdsUtils.showAdWithCurrentStatus(this@PlayerActivity)
            } catch (e: Exception) {
            }
            hideSystemUi()
        }
        binding.videoView.findViewById<TextView>(R.id.serverThree).setOnClickListener {
            isServerOnePlaying = false
            isServerTwoPlaying = false
            isServerThreePlaying = true
            isServerFourPlaying = false
            isServerFivePlaying = false
            releasePlayer()
            initializePlayer(serverThreeUrl.toString(), serverThreeAgent.toString())
            hideSystemUi()
        }
        binding.videoView.findViewById<TextView>(R.id.serverFour).setOnClickListener {
            isServerOnePlaying = false
            isServerTwoPlaying = false
            isServerThreePlaying = false
            isServerFourPlaying = true
            isServerFivePlaying = false
            releasePlayer()
            initializePlayer(serverFourUrl.toString(), serverFourAgent.toString())
            hideSystemUi()
        }
        binding.videoView.findViewById<TextView>(R.id.serverFive).setOnClickListener {
            isServerOnePlaying = false
            isServerTwoPlaying = false
            isServerThreePlaying = false
            isServerFourPlaying = false
            isServerFivePlaying = true
            releasePlayer()
            initializePlayer(serverFiveUrl.toString(), serverFiveAgent.toString())
            hideSystemUi()
        }

        // Mute toggle: any volume other than 0 is set to 0 with the sound-off icon, and 0 is
        // raised to full volume 1. For example, 0.5 becomes 0, and a second press gives 1, not
        // 0.5.
        binding.videoView.findViewById<ImageView>(R.id.exo_sound).setOnClickListener {
            val muteStatus = player?.volume
            if (muteStatus != 0F) {
                player?.volume = 0F
                binding.videoView.findViewById<ImageView>(R.id.exo_sound)
                    .setImageResource(R.drawable.ic_sound_off)
            } else if (muteStatus == 0F) {
                player?.volume = 1F
                binding.videoView.findViewById<ImageView>(R.id.exo_sound)
                    .setImageResource(R.drawable.ic_sound_one)
            }
        }

        // Opens the track chooser through changeTrack, which ignores the press while a dialog is
        // already open.
        binding.videoView.findViewById<ImageView>(R.id.exo_track_selection_view).setOnClickListener {
            changeTrack()
            hideSystemUi()
        }

        binding.videoView.findViewById<ImageView>(R.id.exo_dlna).setOnClickListener {
            // Passes the URI of the item now playing to DlnaActivity, as a string extra named
            // EXO_CHANNEL_DLNA_LINK.
            val currentMediaItemUrl = player!!.currentMediaItem!!.playbackProperties?.uri
            startActivity(Intent(this, DlnaActivity::class.java).apply {
                putExtra("EXO_CHANNEL_DLNA_LINK", currentMediaItemUrl.toString())
            })
        }
    }

    /**
     * Builds a fresh player for one stream. Every caller either releases the earlier player first
     * or calls this only after it was released, because the method overwrites player and
     * trackSelector.
     */
    private fun initializePlayer(channelURL: String, userAgent: String) {
        currentUrl = channelURL
        currentAgent = userAgent

        binding.exoError.visibility = View.GONE
        // The user agent goes into the data source factory, so the HTTP requests for this stream
        // are sent with it.
        val httpDataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        val mediaSourceFactory = DefaultMediaSourceFactory(httpDataSourceFactory)
        trackSelector = DefaultTrackSelector(this)

        player = SimpleExoPlayer.Builder(this)
            .setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector!!).build()
        binding.videoView.player = player

        val mediaItem: MediaItem = MediaItem.fromUri(channelURL)
        player!!.setMediaItem(mediaItem)
        // playWhenReady, the volume and the seek target come from the fields, which hold defaults
        // on first start and the saved state after releasePlayer.
        player!!.playWhenReady = playWhenReady
        player!!.volume = volume
        // Seeks to the saved window and position before prepare, so loading begins there; on first
        // start that is window 0, position 0.
        player!!.seekTo(currentWindow, playbackPosition)
        player!!.prepare()
        // Registering this activity routes state, loading and error callbacks to the overrides
        // below.
        player!!.addListener(this)
        // Repaints the server buttons from the flags that the caller has just set, so the
        // highlighted button matches the stream being started.
        setServersBackground()
        hideSystemUi()

    }

    /**
     * Shows the spinner only while buffering and uses GONE otherwise. onIsLoadingChanged drives
     * the same view with INVISIBLE, so whichever callback fires last decides its state.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> binding.exoLoadingProgress.visibility = View.VISIBLE
            else -> binding.exoLoadingProgress.visibility = View.GONE
        }
        hideSystemUi()
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // The error text stays visible until the next initializePlayer hides it, for example after
        // a server click.
        val errorMsg = "Error: ${error.localizedMessage}Code: ${error.errorCode}"
        binding.exoError.visibility = View.VISIBLE
        binding.exoError.text = errorMsg
        hideSystemUi()
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        if (isLoading)
            binding.exoLoadingProgress.visibility = View.VISIBLE
        else
            binding.exoLoadingProgress.visibility = View.INVISIBLE
        hideSystemUi()
    }

    /**
     * Below API 24 the player is released on pause. From 24 on it is kept until onStop, since a
     * multi-window activity can stay visible while paused. Each branch pairs with the matching
     * creation in onStart or onResume.
     */
    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < 24) releasePlayer()
        hideSystemUi()
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) releasePlayer()
        hideSystemUi()
    }

    /**
     * Only clears the field when no player exists, so repeated calls keep the state saved by the
     * last real release.
     */
    private fun releasePlayer() {
        if (player != null) {
            // Position, window, play state and volume are saved before release so the next
            // initializePlayer resumes from them.
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            playWhenReady = player!!.playWhenReady
            volume = player!!.volume
            player!!.release()
        }
        player = null
        hideSystemUi()
    }

    /**
     * Re-applied after most events, since the system can bring the bars back; IMMERSIVE_STICKY
     * makes a swipe show them only briefly.
     */
    private fun hideSystemUi() {
        binding.videoView
            .systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onStart() {
        super.onStart()
        // On API 24 and above the player is created in onStart, with server one at first and the
        // chosen server after a stop; below that onResume does it.
        if (Util.SDK_INT >= 24)
            initializePlayer(
                currentUrl ?: serverOneUrl.toString(),
                currentAgent ?: serverOneAgent.toString()
            )
        hideSystemUi()
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // On API 24 and above the player already exists after onStart, so this branch runs there
        // only if none is present. Below 24, onPause released the player and it is rebuilt here.
        if ((Util.SDK_INT < 24 || player == null)) {
            initializePlayer(
                currentUrl ?: serverOneUrl.toString(),
                currentAgent ?: serverOneAgent.toString()
            )
        }
        hideSystemUi()
    }

    private fun changeTrack() {
        // Opens the dialog only when none is showing and TrackSelectionDialog.willHaveContent
        // accepts the current trackSelector; otherwise the press does nothing beyond re-hiding the
        // system bars.
        if (!isShowingTrackSelectionDialog
            && TrackSelectionDialog.willHaveContent(trackSelector)
        ) {
            isShowingTrackSelectionDialog = true
            val trackSelectionDialog = TrackSelectionDialog.createForTrackSelector(
                trackSelector
            ) {
                // Dismiss callback clears the guard so the next press can open a new dialog.
                isShowingTrackSelectionDialog = false
            }
            trackSelectionDialog.show(supportFragmentManager, null)
        }
        hideSystemUi()
    }

    /**
     * Gives the playing server's button the clicked background and resets the other four, so a
     * highlight left over from the previous server is cleared.
     */
    private fun setServersBackground() {
        if (isServerOnePlaying)
            binding.videoView.findViewById<TextView>(R.id.serverOne)
                .setBackgroundResource(R.drawable.exo_player_clicked_server_background)
        else
            binding.videoView.findViewById<TextView>(R.id.serverOne)
                .setBackgroundResource(R.drawable.exo_player_server_background)
        if (isServerTwoPlaying)
            binding.videoView.findViewById<TextView>(R.id.serverTwo)
                .setBackgroundResource(R.drawable.exo_player_clicked_server_background)
        else
            binding.videoView.findViewById<TextView>(R.id.serverTwo)
                .setBackgroundResource(R.drawable.exo_player_server_background)
        if (isServerThreePlaying)
            binding.videoView.findViewById<TextView>(R.id.serverThree)
                .setBackgroundResource(R.drawable.exo_player_clicked_server_background)
        else
            binding.videoView.findViewById<TextView>(R.id.serverThree)
                .setBackgroundResource(R.drawable.exo_player_server_background)
        if (isServerFourPlaying)
            binding.videoView.findViewById<TextView>(R.id.serverFour)
                .setBackgroundResource(R.drawable.exo_player_clicked_server_background)
        else
            binding.videoView.findViewById<TextView>(R.id.serverFour)
                .setBackgroundResource(R.drawable.exo_player_server_background)
        if (isServerFivePlaying)
            binding.videoView.findViewById<TextView>(R.id.serverFive)
                .setBackgroundResource(R.drawable.exo_player_clicked_server_background)
        else
            binding.videoView.findViewById<TextView>(R.id.serverFive)
                .setBackgroundResource(R.drawable.exo_player_server_background)
    }


}
