// Stand-in for the YouTube player library (com.pierfrancescosoffritti.androidyoutubeplayer:core), which Maven Central
// refuses. A renderer stand-in: it plays nothing and only reports readiness and player state to listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

class PlayerConstants {
    /** The code compares states by ordinal: 2 ended, 3 playing, 4 paused, 5 buffering, 6 cued. */
    enum class PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }

    /**
     * The real enum has more error kinds; this stub has only UNKNOWN.
     */
    enum class PlayerError { UNKNOWN }
}
