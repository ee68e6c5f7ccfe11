/*
 * Bookmarks two home articles through DetailsActivity, then checks the bookmark list, its search,
 * opening a match from it, and removing that bookmark from the opened screen. A second test checks
 * that an empty store gives an empty list.
 */
package com.GalroNix.ScriptWritingFilmOffline;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GalroNix.ScriptWritingFilmOffline.adapter.FavoriteAdapter;
import com.GalroNix.ScriptWritingFilmOffline.ui.BookmarkListActivity;
import com.GalroNix.ScriptWritingFilmOffline.ui.DetailsActivity;
import com.GalroNix.ScriptWritingFilmOffline.ui.MainActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BookmarksTest extends AppTest {
    @Test
    public void savedArticlesAreListedFilteredOpenedAndRemoved() throws Exception {
        MainActivity2 home = startHome().get();
        // Rows 1 and 2 are the second and third articles; the first ad row sits at 3.
        for (int position = 1; position <= 2; position++) {
            tapRow(home, R.id.rvArtikel, position);
            Button bookmark = next(home, DetailsActivity.class).get().findViewById(R.id.btnBookmark);
            assertEquals("Bookmark", bookmark.getText());
            // The label flips at once, because the button re-reads the store after the toggle.
            bookmark.performClick();
            assertEquals("Remove bookmark", bookmark.getText());
        }
        home.findViewById(R.id.btnBookmarks).performClick();
        ActivityController<BookmarkListActivity> bookmarks = next(home, BookmarkListActivity.class);
        assertEquals(2, FavoriteAdapter.mFilteredList.size());

        // "INDEX" matches regardless of case and leaves one row.
        search(bookmarks.get(), "INDEX", 1, R.id.rvBookmarks);
        tapRow(bookmarks.get(), R.id.rvBookmarks, 0);
        DetailsActivity details = next(bookmarks.get(), DetailsActivity.class).get();
        assertEquals("Outlining With Index Cards", text(details, R.id.txtTitle));
        // Clearing the search rebuilds the static list, but the open details screen keeps its
        // article, so the removal below still hits "Outlining With Index Cards".
        search(bookmarks.get(), "", 2, R.id.rvBookmarks);
        Button bookmark = details.findViewById(R.id.btnBookmark);
        bookmark.performClick();
        assertEquals("Bookmark", bookmark.getText());

        // Pause and resume make the list re-read the store, leaving only the other bookmark.
        bookmarks.pause().resume();
        assertEquals(1, FavoriteAdapter.mFilteredList.size());
        assertEquals("Writing a Strong Inciting Incident", FavoriteAdapter.mFilteredList.get(0).getTitle_post());
    }

    @Test
    public void noBookmarksGiveAnEmptyList() {
        // Each test starts with empty preferences, so no bookmark exists here.
        BookmarkListActivity bookmarks = Robolectric.buildActivity(BookmarkListActivity.class).setup().get();
        assertEquals(0, bookmarks.<RecyclerView>findViewById(R.id.rvBookmarks).getAdapter().getItemCount());
    }
}
