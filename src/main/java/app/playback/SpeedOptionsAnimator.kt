package app.playback

/** The one animation request every speed option of the video unit shares. */
internal typealias SpeedOptionsAnimator = AnimationRequest
