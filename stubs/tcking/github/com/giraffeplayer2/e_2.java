package tcking.github.com.giraffeplayer2;

import android.widget.VideoView;

/**
 * Stand-in for the video player library's player, under the name that the app calls: it starts
 * Android's own VideoView.
 */
public class e_2 {
    private final VideoView videoView;

    e_2(VideoView videoView) {
        this.videoView = videoView;
    }

    public void start() {
        videoView.start();
    }
}
