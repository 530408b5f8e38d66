package tcking.github.com.giraffeplayer2;

import android.widget.VideoView;

/**
 * Stand-in for the video player library's player: it starts Android's own VideoView.
 */
public class GiraffePlayer {
    private final VideoView videoView;

    GiraffePlayer(VideoView videoView) {
        this.videoView = videoView;
    }

    public void start() {
        videoView.start();
    }
}
