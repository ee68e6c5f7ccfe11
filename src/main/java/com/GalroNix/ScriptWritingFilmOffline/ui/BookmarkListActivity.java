package com.GalroNix.ScriptWritingFilmOffline.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GalroNix.ScriptWritingFilmOffline.R;
import com.GalroNix.ScriptWritingFilmOffline.adapter.FavoriteAdapter;
import com.GalroNix.ScriptWritingFilmOffline.cofigs.SharedPreference;

/** The bookmarked articles, with a search box. */
public class BookmarkListActivity extends Activity {
    /** "1" when DetailsActivity opens a bookmark, "0" when it opens an article list's row. */
    public static String FAV_RECENT = "0";

    private RecyclerView rvBookmarks;
    private EditText edtSearch;
    private FavoriteAdapter favoriteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_list);
        rvBookmarks = findViewById(R.id.rvBookmarks);
        rvBookmarks.setLayoutManager(new LinearLayoutManager(this));
        edtSearch = findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (favoriteAdapter != null) {
                    favoriteAdapter.getFilter().filter(s);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again, as a bookmark may have been removed in DetailsActivity.
        favoriteAdapter = new FavoriteAdapter(new SharedPreference().getFavorites(this), this);
        rvBookmarks.setAdapter(favoriteAdapter);
        favoriteAdapter.getFilter().filter(edtSearch.getText());
    }
}
