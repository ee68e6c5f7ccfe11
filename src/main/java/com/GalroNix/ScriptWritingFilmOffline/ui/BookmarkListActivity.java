/*
 * Lists the stored bookmarks through a FavoriteAdapter and filters them by the search box. The
 * adapter is rebuilt from the store on every resume. The single SearchWatcher registered in
 * onCreate is then pointed at the new adapter's filter so typing keeps working. The current text
 * is applied again at once, so a resumed screen keeps its search.
 */
package com.GalroNix.ScriptWritingFilmOffline.ui;

import android.app.Activity;
import android.os.Bundle;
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
    /**
     * One watcher serves the activity's whole lifetime; only its filter field is swapped.
     */
    private final SearchWatcher searchWatcher = new SearchWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_list);
        rvBookmarks = findViewById(R.id.rvBookmarks);
        rvBookmarks.setLayoutManager(new LinearLayoutManager(this));
        edtSearch = findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(searchWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again, as a bookmark may have been removed in DetailsActivity.
        FavoriteAdapter favoriteAdapter = new FavoriteAdapter(new SharedPreference().getFavorites(this), this);
        rvBookmarks.setAdapter(favoriteAdapter);
        // Re-applies whatever query is in the box. With an empty box the full list stays, which
        // BookmarksTest checks after a pause and resume that leave one bookmark.
        searchWatcher.filter = favoriteAdapter.getFilter();
        searchWatcher.filter.filter(edtSearch.getText());
    }
}
