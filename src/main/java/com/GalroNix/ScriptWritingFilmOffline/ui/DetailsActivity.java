/*
 * Reads its article once, at creation, from the static filtered list of whichever adapter opened
 * it. It fills the title, category, description and image views, and its button toggles the
 * bookmark in SharedPreference. The label is refreshed from the store after every toggle, so it
 * matches what is saved.
 */
package com.GalroNix.ScriptWritingFilmOffline.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.GalroNix.ScriptWritingFilmOffline.R;
import com.GalroNix.ScriptWritingFilmOffline.adapter.ArtikelAdapter;
import com.GalroNix.ScriptWritingFilmOffline.adapter.FavoriteAdapter;
import com.GalroNix.ScriptWritingFilmOffline.cofigs.SharedPreference;
import com.GalroNix.ScriptWritingFilmOffline.model.Guide;
import com.squareup.picasso.Picasso;

/**
 * One article, the row at "position" of the list it was tapped in: FavoriteAdapter's when
 * FAV_RECENT is "1", ArtikelAdapter's otherwise. Its button adds or removes the bookmark.
 */
public class DetailsActivity extends Activity {
    private final SharedPreference sharedPreference = new SharedPreference();
    private Guide guide;
    private Button btnBookmark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // A missing extra falls back to 0, the first row.
        int position = getIntent().getIntExtra("position", 0);
        // The index is applied to the list as it stands at creation, and the Guide is held from
        // then on. A later search that rebuilds the list does not change which article this screen
        // shows or toggles, which BookmarksTest relies on.
        guide = BookmarkListActivity.FAV_RECENT.equals("1")
                ? FavoriteAdapter.mFilteredList.get(position) : ArtikelAdapter.mFilteredList.get(position);
        ((TextView) findViewById(R.id.txtTitle)).setText(guide.getTitle_post());
        ((TextView) findViewById(R.id.txtCategory)).setText(guide.getName_category());
        ((TextView) findViewById(R.id.txtDescription)).setText(guide.getDescription());
        // Picasso loads the image in the background and sets it when done; HomeTest waits for the
        // drawable.
        Picasso.get().load(guide.getImage_url()).into((ImageView) findViewById(R.id.imgGuide));
        btnBookmark = findViewById(R.id.btnBookmark);
        btnBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lookup is by title, so the button reflects any stored article with the same
                // title.
                if (sharedPreference.isFavorite(DetailsActivity.this, guide)) {
                    sharedPreference.removeFavorite(DetailsActivity.this, guide);
                } else {
                    sharedPreference.addFavorite(DetailsActivity.this, guide);
                }
                showBookmarkState();
            }
        });
        showBookmarkState();
    }

    private void showBookmarkState() {
        // In the tests these labels read "Remove bookmark" and "Bookmark".
        btnBookmark.setText(sharedPreference.isFavorite(this, guide) ? R.string.bookmark_remove : R.string.bookmark_add);
    }
}
