/*
 * Shows categories as cards with a name and an image. A click records which category was chosen,
 * then opens CategoryActivity and shows an interstitial. Both lists and the chosen name are
 * static, so the latest adapter's lists and the latest click stay readable through the class
 * itself. Setting MainActivity2.SELECTOR_CATEGORY to "1" is what makes ArtikelAdapter show its
 * first row.
 */
package com.GalroNix.ScriptWritingFilmOffline.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.GalroNix.ScriptWritingFilmOffline.Helper.ManagerAdsCourse;
import com.GalroNix.ScriptWritingFilmOffline.R;
import com.GalroNix.ScriptWritingFilmOffline.model.Category;
import com.GalroNix.ScriptWritingFilmOffline.ui.CategoryActivity;
import com.GalroNix.ScriptWritingFilmOffline.ui.MainActivity2;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter{
    /**
     * Static, so each new adapter replaces the lists for all instances; mFilteredList starts as
     * this same list.
     */
    public static ArrayList<Category> catLists;
    public static ArrayList<Category> mFilteredList;
    /**
     * Name of the last clicked category; null until the first click.
     */
    public static String codecat;
    public Context context;

    public CategoryAdapter(ArrayList<Category> catLists, Context context) {
        this.catLists = catLists;
        this.mFilteredList = catLists;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the item_category layout, whatever the view type.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates ViewHolder, so this check passes for every holder
        // this adapter creates.
        if (holder instanceof ViewHolder) {

        Category category = mFilteredList.get(position);

            ((ViewHolder)holder).title_category.setText(category.getName_category());

            Picasso.get()
                    .load(category.getImage_url())
                    .into(((ViewHolder) holder).image_category);

            ((ViewHolder) holder).cd_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before the activity starts, so the article list opened from here shows
                    // its first row.
                    MainActivity2.SELECTOR_CATEGORY = "1";
                    // Read from the list at click time, using the position captured at bind time.
                    codecat = mFilteredList.get(position).getName_category();
                    Intent intent_category = new Intent(context, CategoryActivity.class);
                    intent_category.putExtra("position", position);
                    context.startActivity(intent_category);
                    // The activity is started first; a non-Activity context throws only after
                    // that.
                    if (context instanceof Activity) {
                        ManagerAdsCourse.showInterstitialAds((Activity) context); // Cast context to Activity
                    } else {
                        throw new RuntimeException("Context is not an instance of Activity, cannot display ads.");
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mFilteredList.size();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title_category;
        public ImageView image_category;
        public CardView cd_category;

        public ViewHolder(View view) {
            super(view);
            title_category = view.findViewById(R.id.txtCate);
            image_category = view.findViewById(R.id.imgCategory);
            cd_category = view.findViewById(R.id.layCategory);

        }
    }
}
