package com.GalroNix.ScriptWritingFilmOffline;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GalroNix.ScriptWritingFilmOffline.adapter.ArtikelAdapter;
import com.GalroNix.ScriptWritingFilmOffline.adapter.CategoryAdapter;
import com.GalroNix.ScriptWritingFilmOffline.ui.MainActivity2;

import org.junit.Test;

public class HomeTest extends AppTest {
    @Test
    public void homeListsBundledCategoriesAndArticlesWithANativeAdRow() throws Exception {
        MainActivity2 home = startHome().get();

        assertEquals(3, CategoryAdapter.mFilteredList.size());
        assertEquals("Characters", CategoryAdapter.mFilteredList.get(1).getName_category());
        // Nine articles, an ad row after every third.
        assertEquals(12, ArtikelAdapter.mFilteredList.size());
        assertEquals("Writing a Strong Inciting Incident", ArtikelAdapter.mFilteredList.get(1).getTitle_post());
        assertEquals(1, ArtikelAdapter.mFilteredList.get(3).getViewType());

        ViewGroup adRow = (ViewGroup) row(home, R.id.rvArtikel, 3);
        waitFor(() -> adRow.getChildCount() > 0);
        assertEquals("Test ad " + home.getString(R.string.admob_native_id), ((TextView) adRow.getChildAt(0)).getText());
        TextView firstCategory = home.<RecyclerView>findViewById(R.id.rvCategory).getChildAt(0).findViewById(R.id.txtCate);
        assertEquals("Structure", firstCategory.getText());
    }
}
