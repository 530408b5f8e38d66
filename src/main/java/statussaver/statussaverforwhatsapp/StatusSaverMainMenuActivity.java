/*
 * Shows four menu entries in a three-column grid and a floating button that opens
 * StatusSaverMainActivity with a shared-element transition on that button. The adapter is built
 * once in onCreate around menuItems. The list is refilled on each post-resume and emptied on stop,
 * so the adapter always reads the same list object. onStop hides the title and grid, and
 * onPostResume shows them again and slides the title in.
 */
package statussaver.statussaverforwhatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class StatusSaverMainMenuActivity extends AppCompatActivity  {

    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    TextView titleView;
    FloatingActionButton fab;


    /**
     * Shared by reference with the adapter, so it is cleared and refilled but never replaced; a
     * new list object would leave the adapter on the old one.
     */
    private ArrayList<MainMenuItem> menuItems = new ArrayList<>();


    private void animateIn(View v) {
        Animation slide_down = AnimationUtils.loadAnimation(this,
                R.anim.slide_down_enter);


        v.startAnimation(slide_down);
    }

    private void animateOut(View v) {
        Animation slide_up = AnimationUtils.loadAnimation(this,
                R.anim.slide_up_exit);

        v.startAnimation(slide_up);

    }

    /**
     * Fills the list afresh with the four entries in a fixed order, each with its position 0 to 3,
     * so each resume rebuilds it without duplicates, with or without a stop before it.
     */
    public void loadMenuItems() {
        menuItems.clear();
        menuItems.add(new MainMenuItem(R.drawable.download_folder_vector, "Descargados", 0));
        menuItems.add(new MainMenuItem(R.drawable.ic_whatapp, "WhatsApp", 1));
        menuItems.add(new MainMenuItem(R.drawable.share_vector, "Compartir", 2));
        menuItems.add(new MainMenuItem(R.drawable.info_vector, "Acerca de nosotros", 3));

        // Setting the same adapter again makes the grid rebind from the refilled list.
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        recyclerView = findViewById(R.id.Main_recycler_view);
        titleView = findViewById(R.id.titleName);
        fab = findViewById(R.id.floatingActionButton2);

        layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        // The list is still empty here; the entries arrive in onPostResume.
        adapter = new MenuAdapter(this, menuItems, recyclerView);
        adapter.notifyDataSetChanged();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StatusSaverMainMenuActivity.this, StatusSaverMainActivity.class);
                // The title slides out while the next screen is starting.
                animateOut(titleView);

                // The button is handed over as the shared element under the transition name "fab",
                // which the started screen uses to pair its own view.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(StatusSaverMainMenuActivity.this, fab, "fab");

                startActivity(intent, options.toBundle());

            }
        });
    }

    /**
     * Runs on every return to this screen, so the items are rebuilt each time.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        titleView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        animateIn(titleView);
        loadMenuItems();
    }

    @Override
    protected void onStop() {
        super.onStop();
        titleView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        // Emptying the list here, together with the clear in loadMenuItems, keeps a stop and
        // resume cycle from doubling the entries.
        menuItems.clear();
    }
}
