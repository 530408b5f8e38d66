package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the video player library's view: it hands the path or URI to Android's own
 * VideoView, which it holds as its only child.
 */
public class VideoView extends FrameLayout {
    private final android.widget.VideoView videoView;
    private final GiraffePlayer player;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new android.widget.VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new GiraffePlayer(videoView);
    }

    /**
     * Sets the video to play: a file path or a content URI string.
     */
    public VideoView setVideoPath(String path) {
        videoView.setVideoPath(path);
        return this;
    }

    /**
     * Takes the listener for the player's events; this stand-in reports none.
     */
    public VideoView setPlayerListener(PlayerListener playerListener) {
        return this;
    }

    public GiraffePlayer getPlayer() {
        return player;
    }
}
