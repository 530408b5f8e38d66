package tcking.github.com.giraffeplayer2;

import tv.danmaku.ijk.media.player.f_2;

/**
 * Stand-in for the video player library's listener, under the names that the app overrides.
 */
public interface i {
    boolean a(e_2 player, int what, int extra);

    boolean b(e_2 player, int what, int extra);

    void b(e_2 player);

    void a(e_2 player);

    void c(e_2 player);

    void d(e_2 player);

    void a(e_2 player, f_2 text);

    void c(int width, int height);

    void a(int progress, int duration);

    void b(int position, int duration);

    void e(e_2 player);

    void f(e_2 player);

    void g(e_2 player);

    void a(e_2 player, int what);

    void b(e_2 player, int percent);

    void a(e_2 player, String message);
}
