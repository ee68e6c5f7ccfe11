/*
 * Shows the saved guide list with the same row kinds and text filter as the article list, but
 * keeps its own static full list and displayed list. An article click sets
 * BookmarkListActivity.FAV_RECENT to "1" and opens DetailsActivity with the row's position in the
 * displayed list, without an interstitial. Native ad rows tint their placeholder with
 * AdsManager.NATIVE_ADS_COLOR before an ad is loaded into it.
 */
package com.GalroNix.ScriptWritingFilmOffline.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GalroNix.ScriptWritingFilmOffline.Helper.NativeAdsEducation;
import com.GalroNix.ScriptWritingFilmOffline.R;
import com.GalroNix.ScriptWritingFilmOffline.adsconfig.AdsManager;
import com.GalroNix.ScriptWritingFilmOffline.model.Guide;
import com.GalroNix.ScriptWritingFilmOffline.ui.BookmarkListActivity;
import com.GalroNix.ScriptWritingFilmOffline.ui.DetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavoriteAdapter  extends RecyclerView.Adapter{
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;
    /**
     * Full saved list, static and shared by every FavoriteAdapter; it is separate from
     * ArtikelAdapter's fields of the same name.
     */
    public static ArrayList<Guide> guideLists;
    public Context context;
    /**
     * Displayed list; it starts as guideLists itself and is swapped by publishResults.
     */
    public static ArrayList<Guide> mFilteredList;

    public FavoriteAdapter(ArrayList<Guide> guideLists, Context context) {
        this.guideLists = guideLists;
        this.context = context;
        this.mFilteredList = guideLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Type 0 is an article and type 1 a native ad using item_native_admob; anything else
        // becomes a progress row.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_artikel, parent, false);
            return new ViewHolder(v);
        }  else if (viewType == VIEW_ADS) {
             View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_admob, parent, false);
            return new AdmobNativeHolder(v);

        }

        else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Other row types are left exactly as their constructors built them.
        if (getItem(position).getViewType() == VIEW_ITEM) {

            Guide guide = mFilteredList.get(position);

            ((ViewHolder)holder).txtTitle.setText(guide.getTitle_post());
            ((ViewHolder)holder).txtCategory.setText(guide.getName_category());
            ((ViewHolder)holder).txtDescription.setText(guide.getDescription());

            Picasso.get()
                    .load(guide.getImage_url())
                    .into(((ViewHolder) holder).imgGuide);

            ((ViewHolder) holder).layGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks the open as coming from this list, as opposed to "0" set by
                    // ArtikelAdapter; the position is an index into mFilteredList.
                    BookmarkListActivity.FAV_RECENT = "1";
                    Intent intent_artikel = new Intent(context,DetailsActivity.class);
                    intent_artikel.putExtra("position", position);
                    context.startActivity(intent_artikel);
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

    @Override
    public int getItemViewType(int position) {
        // The Guide decides its own row type.
        return mFilteredList.get(position).getViewType();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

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

    public class AdmobNativeHolder extends RecyclerView.ViewHolder {

        public AdmobNativeHolder(View itemView) {
            super(itemView);

            RelativeLayout adPlaceholder = itemView.findViewById(R.id.fl_adplaceholder);
            // Color.parseColor throws IllegalArgumentException if the configured string is not a
            // valid color.
            adPlaceholder.setBackgroundColor(Color.parseColor(AdsManager.NATIVE_ADS_COLOR));
            // The ad is loaded once, when the holder is made, so a recycled row shows its first ad
            // again. The context must be an Activity for the cast, and the placeholder's own
            // findViewById returns itself because its id matches.
            NativeAdsEducation.SmallNativeAdmob((Activity)context, adPlaceholder.findViewById(R.id.fl_adplaceholder), context.getString(R.string.admob_native_id));

        }
    }



    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private static ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }


    /**
     * Returns a new Filter on each call; its worker-thread step only builds results, and
     * publishResults swaps the displayed list on the main thread.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Case-insensitive substring match: the query "Plot" matches a description
                // containing "plotting".
                String query = charSequence.toString().toLowerCase();
                ArrayList<Guide> results;
                if (query.isEmpty()) {
                    // An empty query shows the full saved list object again.
                    results = guideLists;
                } else {
                    ArrayList<Guide> filteredList = new ArrayList<>();
                    // Search the full list so that shortening the query widens the results again
                    for (Guide guide : guideLists) {
                        // A guide with a null title, description or category makes toLowerCase
                        // throw.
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
                mFilteredList = (ArrayList<Guide>) filterResults.values;
                // Rebinds every row, since the whole list object has changed.
                notifyDataSetChanged();
            }
        };
    }

}
