package tv.danmaku.ijk.media.player;

/**
 * Stand-in for the video player library's timed text, which the app's listeners receive and never
 * read.
 */
public class IjkTimedText {
}
