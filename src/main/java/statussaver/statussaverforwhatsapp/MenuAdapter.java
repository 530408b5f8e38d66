/*
 * Fills the main menu's list with MainMenuItem entries, each shown as an icon and a name that
 * slide in as they bind. Tapping an icon dispatches on the item's integer type. Type 0 opens
 * StatusSavedFileFolderActiviy, 1 starts another installed app by its launch intent, 2 shares a
 * text through a chooser, and 3 shows a scrollable privacy-policy dialog. Any other type does
 * nothing. The stored context starts every activity and builds the AlertDialog, so it must be an
 * Activity context.
 */
package statussaver.statussaverforwhatsapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Main-menu adapter. Each MainMenuItem's type picks the action run when its icon is tapped.
 */
public class MenuAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<MainMenuItem> items;
    private RecyclerView recyclerView;



    public MenuAdapter(Context context, ArrayList<MainMenuItem> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;

    }

    /**
     * Plays the slide_up_enter animation on the row view being bound.
     */
    private void animateItem(View view, int index) {
        if (index > index -1) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_enter);
            view.startAnimation(animation);
        }

    }

    private void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Subject and text go to whichever app the user picks in the chooser.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Compartir");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Ya no tienes que pedir que te mande el estado, descargalo con -->> " +
                "https://play.google.com/store/apps/details?id=com.example.statusapp");
        context.startActivity(Intent.createChooser(shareIntent, "Compartir con..."));
    }

    private void showPrivacyPolicy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("PRIVACY POLICY");
        builder.setMessage(R.string.privacy_message);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setIcon(R.drawable.info_vector);

        // The message view exists only after show() has built the dialog, so it is looked up on
        // the shown dialog, not on the builder.
        TextView textView = (TextView) builder.show().findViewById(android.R.id.message);
        // Scroller, scroll bar and ScrollingMovementMethod together let a long policy text scroll
        // inside the message view.
        textView.setScroller(new Scroller(context));
        textView.setVerticalScrollBarEnabled(true);
        textView.setMovementMethod(new ScrollingMovementMethod());


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_principal_items, null);

        return new MenuAdapter.MenuViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so the click listener below reads the type of the item bound at this position.
        final MainMenuItem item = items.get(position);
        ((MenuAdapter.MenuViewHolder) holder).iconButton.setImageResource(item.getImage());
        ((MenuAdapter.MenuViewHolder) holder).nameText.setText(item.getName());

        animateItem(holder.itemView, position);

        ((MenuAdapter.MenuViewHolder) holder).iconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null for types that act directly, so the start below runs only for type 0.
                Intent iant = null;
                switch (item.getType()) {
                    case 0:
                        iant = new Intent(context, StatusSavedFileFolderActiviy.class);
                        iant.putExtra("fragment", 0);
                        break;

                    case 1:

                        Intent launchIntent =
                                context.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                        context.startActivity(launchIntent);

                        break;

                    case 2:
                        shareApp();
                        break;

                    case 3:
                        showPrivacyPolicy();
                        break;
                }
                // Only the saved-files entry builds an intent to start here
                if (iant != null) {
                    context.startActivity(iant);
                }

            }
        });


    }


    /**
     * Static holder caching one row's icon button and name text.
     */
    public static class MenuViewHolder extends RecyclerView.ViewHolder {


        ImageButton iconButton;
        TextView nameText;


        MenuViewHolder(View itemView) {
            super(itemView);
            iconButton = itemView.findViewById(R.id.icon_image_principal);
            nameText = itemView.findViewById(R.id.Name);

        }
    }
}
