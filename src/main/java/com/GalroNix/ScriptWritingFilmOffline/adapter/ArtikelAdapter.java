/*
 * Binds guides to a RecyclerView whose rows are article entries, native ad slots or progress rows,
 * chosen by each Guide's own view type. The full list and the displayed list are static, so every
 * instance shares them, and they are replaced whenever a new adapter is built or a filter
 * publishes. Clicking an article sets BookmarkListActivity.FAV_RECENT to "0", opens
 * DetailsActivity with the row's position in the displayed list and then shows an interstitial.
 * getFilter narrows the displayed list by a text query over title, description and category.
 */
package com.GalroNix.ScriptWritingFilmOffline.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GalroNix.ScriptWritingFilmOffline.Helper.ManagerAdsCourse;
import com.GalroNix.ScriptWritingFilmOffline.Helper.NativeAdsEducation;
import com.GalroNix.ScriptWritingFilmOffline.R;
import com.GalroNix.ScriptWritingFilmOffline.cofigs.SharedPreference;
import com.GalroNix.ScriptWritingFilmOffline.model.Guide;
import com.GalroNix.ScriptWritingFilmOffline.ui.BookmarkListActivity;
import com.GalroNix.ScriptWritingFilmOffline.ui.DetailsActivity;
import com.GalroNix.ScriptWritingFilmOffline.ui.MainActivity2;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ArtikelAdapter extends RecyclerView.Adapter{
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;
    /**
     * Full unfiltered list; static, so the list of the most recently constructed adapter is the
     * one that every instance and filter sees.
     */
    public static ArrayList<Guide> guideLists;
    public Context context;
    /**
     * List the adapter actually shows; it starts as the same object as guideLists and is swapped
     * by publishResults.
     */
    public static ArrayList<Guide> mFilteredList;

    public ArtikelAdapter(ArrayList<Guide> guideLists, Context context) {
        // These are static fields assigned through this, so a second adapter overwrites what the
        // first one shows.
        this.guideLists = guideLists;
        this.context = context;
        this.mFilteredList = guideLists;
        this.sharedPreference = new SharedPreference();
    }
    SharedPreference sharedPreference;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Type 0 gets an article row and type 1 a native ad row; any other value falls through to
        // a progress row.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_artikel, parent, false);
            return new ViewHolder(v);
        }  else if (viewType == VIEW_ADS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_native_list_artikel, parent, false);
            return new AdmobNativeHolder(v);
        }

        else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Only article rows are bound here; ad and progress holders do all their work in their
        // constructors.
        if (getItem(position).getViewType() == VIEW_ITEM) {

            Guide guide = mFilteredList.get(position);


            // Row 0 is shown after CategoryAdapter sets SELECTOR_CATEGORY to "1" and hidden
            // otherwise; every other row is shown, as a recycled holder may have been row 0.
            if (MainActivity2.SELECTOR_CATEGORY.equals("1")) {
                if (position == 0) {
                    ((ViewHolder) holder).txtTitle.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txtCategory.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txtDescription.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).layGuide.setVisibility(View.VISIBLE);

                }
            } else {
                int visibility = position == 0 ? View.GONE : View.VISIBLE;
                ((ViewHolder) holder).txtTitle.setVisibility(visibility);
                ((ViewHolder) holder).txtCategory.setVisibility(visibility);
                ((ViewHolder) holder).txtDescription.setVisibility(visibility);
                ((ViewHolder) holder).layGuide.setVisibility(visibility);
            }

            ((ViewHolder)holder).txtTitle.setText(guide.getTitle_post());
            ((ViewHolder)holder).txtCategory.setText(guide.getName_category());
            ((ViewHolder)holder).txtDescription.setText(guide.getDescription());

            // Picasso loads the image asynchronously into the holder's ImageView.
            Picasso.get()
                    .load(guide.getImage_url())
                    .into(((ViewHolder) holder).imgGuide);

            ((ViewHolder) holder).layGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookmarkListActivity.FAV_RECENT = "0";
                    Intent intent_artikel = new Intent(context,DetailsActivity.class);
                    // The position is an index into mFilteredList as it was at bind time, so after
                    // filtering it refers to the filtered order.
                    intent_artikel.putExtra("position", position);
                    context.startActivity(intent_artikel);
                    // The interstitial is requested after DetailsActivity has been started; a
                    // non-Activity context throws, but only after that launch.
                    if (context instanceof Activity) {
                        ManagerAdsCourse.showInterstitialAds((Activity) context); // Cast context to Activity
                    } else {
                        throw new RuntimeException("Context is not an instance of Activity, cannot display ads.");
                    }
                }
            });
        }
    }

    public Guide getItem(int position) {
        return mFilteredList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mFilteredList == null) ? 0 : mFilteredList.size();
    }

    public class AdmobNativeHolder extends RecyclerView.ViewHolder {

        public AdmobNativeHolder(View itemView) {
            super(itemView);
            FrameLayout frameLayout = itemView.findViewById(R.id.fl_adplaceholder);

            // Runs once per holder, so a recycled ad row keeps the ad it first loaded.
            // findViewById on the frame returns the frame itself because its id matches, and the
            // context must be an Activity or the cast throws.
            NativeAdsEducation.SmallNativeAdmob((Activity) context, frameLayout.findViewById(R.id.fl_adplaceholder), context.getString(R.string.admob_native_id));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView txtTitle;
        public TextView txtDescription;
        public ImageView imgGuide;
        public TextView txtCategory;
        public LinearLayout layGuide;

        public ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDescription = view.findViewById(R.id.txtDescription);
            imgGuide = view.findViewById(R.id.imgGuide);
            txtCategory = view.findViewById(R.id.txtCategory);
            layGuide = view.findViewById(R.id.layGuide);

        }
    }


    @Override
    public int getItemViewType(int position) {
        // The Guide sets its own row type; for example, a Guide with view type 1 becomes a native
        // ad row.
        return mFilteredList.get(position).getViewType();
    }



    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lower-casing both sides makes the match case-insensitive: the query "ACT"
                // becomes "act" and matches the title "Three-Act Structure".
                String query = charSequence.toString().toLowerCase();
                ArrayList<Guide> results;
                if (query.isEmpty()) {
                    // An empty query restores the full list object itself, not a copy.
                    results = guideLists;
                } else {
                    ArrayList<Guide> filteredList = new ArrayList<>();
                    // Search the full list so that shortening the query widens the results again
                    for (Guide guide : guideLists) {
                        // Each guide needs a non-null title, description and category, or
                        // toLowerCase throws.
                        if (guide.getTitle_post().toLowerCase().contains(query) ||
                                guide.getDescription().toLowerCase().contains(query) ||
                                guide.getName_category().toLowerCase().contains(query)) {
                            filteredList.add(guide);
                        }
                    }
                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the main thread, so the list swap and the full rebind
                // happen where the RecyclerView reads them.
                mFilteredList = (ArrayList<Guide>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }




    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private static ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);

        }
    }

}
