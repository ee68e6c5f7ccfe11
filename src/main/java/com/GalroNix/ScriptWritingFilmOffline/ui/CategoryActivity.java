/*
 * Shows the articles whose category name equals CategoryAdapter.codecat, with ad rows added by
 * MainActivity2.withAds. The rows come from MainActivity2.articles, so that data must be loaded
 * before this screen starts. The list is rebuilt on each resume.
 */
package com.GalroNix.ScriptWritingFilmOffline.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GalroNix.ScriptWritingFilmOffline.R;
import com.GalroNix.ScriptWritingFilmOffline.adapter.ArtikelAdapter;
import com.GalroNix.ScriptWritingFilmOffline.adapter.CategoryAdapter;
import com.GalroNix.ScriptWritingFilmOffline.model.Guide;

import java.util.ArrayList;

/** The articles of the category tapped last, CategoryAdapter.codecat. */
public class CategoryActivity extends Activity {
    private RecyclerView rvArtikel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // The title is read once, at creation; a later change of codecat does not rename an open
        // screen.
        setTitle(CategoryAdapter.codecat);
        rvArtikel = findViewById(R.id.rvArtikel);
        rvArtikel.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<Guide> guides = new ArrayList<>();
        for (Guide guide : MainActivity2.articles) {
            // equals is exact and case-sensitive, so an article's category name must match the
            // tapped category character for character.
            if (guide.getName_category().equals(CategoryAdapter.codecat)) {
                guides.add(guide);
            }
        }
        // Three Characters articles give four rows, with an ad after the third, as HomeTest
        // expects. The new adapter also replaces ArtikelAdapter's static list, which is why
        // MainActivity2 rebuilds its own on resume.
        rvArtikel.setAdapter(new ArtikelAdapter(MainActivity2.withAds(guides), this));
    }
}
