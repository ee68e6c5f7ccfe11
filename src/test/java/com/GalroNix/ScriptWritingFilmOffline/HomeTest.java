/*
 * Checks the home screen end to end with the bundled data. It covers three categories, nine
 * articles plus ad rows making twelve, the native ad headline in the first ad row, and search in
 * any case. It also covers the category screen with its interstitial and four rows, and the home
 * list rebuilt on return.
 */
package com.GalroNix.ScriptWritingFilmOffline;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GalroNix.ScriptWritingFilmOffline.adapter.ArtikelAdapter;
import com.GalroNix.ScriptWritingFilmOffline.adapter.CategoryAdapter;
import com.GalroNix.ScriptWritingFilmOffline.ui.CategoryActivity;
import com.GalroNix.ScriptWritingFilmOffline.ui.DetailsActivity;
import com.GalroNix.ScriptWritingFilmOffline.ui.MainActivity2;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTest {
    @Test
    public void homeListsBundledCategoriesAndArticlesWithANativeAdRow() throws Exception {
        MainActivity2 home = startHome().get();

        // CategoryAdapter's static list shows what the last adapter received.
        assertEquals(3, CategoryAdapter.mFilteredList.size());
        assertEquals("Characters", CategoryAdapter.mFilteredList.get(1).getName_category());
        // Nine articles, an ad row after every third.
        assertEquals(12, ArtikelAdapter.mFilteredList.size());
        // Position 1 is the second article.
        assertEquals("Writing a Strong Inciting Incident", ArtikelAdapter.mFilteredList.get(1).getTitle_post());
        // Position 3 is the ad row after the third article.
        assertEquals(1, ArtikelAdapter.mFilteredList.get(3).getViewType());

        ViewGroup adRow = (ViewGroup) row(home, R.id.rvArtikel, 3);
        // The native ad loads asynchronously, so the row starts empty.
        waitFor(() -> adRow.getChildCount() > 0);
        // The test expects the headline to be "Test ad " followed by the native unit id.
        assertEquals("Test ad " + home.getString(R.string.admob_native_id), ((TextView) adRow.getChildAt(0)).getText());
        TextView firstCategory = home.<RecyclerView>findViewById(R.id.rvCategory).getChildAt(0).findViewById(R.id.txtCate);
        assertEquals("Structure", firstCategory.getText());
        // Every row from 1 to 11, ad rows included, must be visible after scrolling to it.
        for (int position = 1; position < 12; position++) {
            assertEquals(View.VISIBLE, row(home, R.id.rvArtikel, position).getVisibility());
        }
    }

    @Test
    public void searchFiltersInAnyCaseOpensTheTappedMatchAndClearingRestoresTheList() throws Exception {
        MainActivity2 home = startHome().get();
        // Three rows match "DIALOGUE" although the category is written "Dialogue".
        search(home, "DIALOGUE", 3, R.id.rvArtikel);
        // DetailsActivity reads ArtikelAdapter's filtered list, so row 1 opens the second match,
        // not the second home article.
        tapRow(home, R.id.rvArtikel, 1);
        DetailsActivity details = next(home, DetailsActivity.class).get();
        assertEquals("Cutting On-the-Nose Lines", text(details, R.id.txtTitle));
        assertEquals("Dialogue", text(details, R.id.txtCategory));
        search(home, "scene per card", 1, R.id.rvArtikel);
        // A lower-case phrase leaves one row, a phrase with no match leaves none, and clearing the
        // box restores all twelve.
        search(home, "no such guide", 0, R.id.rvArtikel);
        search(home, "", 12, R.id.rvArtikel);
    }

    @Test
    public void categoryListsItsArticlesAndHomeListsAndOpensItsOwnAgain() throws Exception {
        ActivityController<MainActivity2> home = startHome();
        tapRow(home.get(), R.id.rvCategory, 1);
        // In these tests the interstitial appears as a dialog whose message is the interstitial
        // unit id, and the test waits for it.
        waitFor(() -> home.get().getString(R.string.admob_interstitial_id).equals(
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText()));
        CategoryActivity category = next(home.get(), CategoryActivity.class).get();
        assertEquals("Characters", category.getTitle());
        // Three Characters articles plus one ad row; the category screen has replaced
        // ArtikelAdapter's static list.
        assertEquals(4, ArtikelAdapter.mFilteredList.size());
        assertEquals("Characters", ArtikelAdapter.mFilteredList.get(2).getName_category());
        assertEquals(View.VISIBLE, row(category, R.id.rvArtikel, 0).getVisibility());

        // Pausing and resuming home makes showLists rebuild the twelve-row list.
        home.pause().resume();
        assertEquals(12, ArtikelAdapter.mFilteredList.size());
        // Row 2 is the third article and matches articles.get(2), since no ad row comes before it.
        tapRow(home.get(), R.id.rvArtikel, 2);
        DetailsActivity details = next(home.get(), DetailsActivity.class).get();
        assertEquals("Outlining With Index Cards", text(details, R.id.txtTitle));
        assertEquals(MainActivity2.articles.get(2).getDescription(), text(details, R.id.txtDescription));
        ImageView image = details.findViewById(R.id.imgGuide);
        // Picasso sets the image asynchronously, so the test waits for it.
        waitFor(() -> image.getDrawable() != null);
    }
}
