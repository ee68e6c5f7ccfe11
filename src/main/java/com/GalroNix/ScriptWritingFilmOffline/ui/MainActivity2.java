/*
 * Opens the home screen with a single progress row, asks UMPManager to check consent, and reads
 * assets/guides.json on a background thread. When the read is done, showLists runs on the main
 * thread. It fills the horizontal category list and the article list, adds ad rows, and points the
 * shared SearchWatcher at the article adapter's filter. The loaded data lives in static fields
 * that CategoryActivity reads. Other screens replace the adapters' static lists, so showLists runs
 * again on each resume once the first load is through.
 */
package com.GalroNix.ScriptWritingFilmOffline.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GalroNix.ScriptWritingFilmOffline.Helper.UMPManager;
import com.GalroNix.ScriptWritingFilmOffline.R;
import com.GalroNix.ScriptWritingFilmOffline.adapter.ArtikelAdapter;
import com.GalroNix.ScriptWritingFilmOffline.adapter.CategoryAdapter;
import com.GalroNix.ScriptWritingFilmOffline.model.Category;
import com.GalroNix.ScriptWritingFilmOffline.model.Guide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The home screen: the categories and the articles of the bundled data file, with a search box.
 */
public class MainActivity2 extends Activity {
    /** "1" while a category's articles are listed, "0" for the home list. */
    public static String SELECTOR_CATEGORY = "0";
    /** The bundled data, loaded off the main thread; CategoryActivity reads the articles. */
    public static ArrayList<Category> categories;
    /**
     * Null until the first load finishes; each load assigns a new list instead of changing the old
     * one.
     */
    public static ArrayList<Guide> articles;

    private RecyclerView rvCategory;
    private RecyclerView rvArtikel;
    private EditText edtSearch;
    /**
     * Registered once, in onCreate; its filter is swapped each time showLists makes a new adapter.
     */
    private final SearchWatcher searchWatcher = new SearchWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        rvCategory = findViewById(R.id.rvCategory);
        rvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvArtikel = findViewById(R.id.rvArtikel);
        rvArtikel.setLayoutManager(new LinearLayoutManager(this));
        edtSearch = findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(searchWatcher);
        findViewById(R.id.btnBookmarks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity2.this, BookmarkListActivity.class));
            }
        });

        // Runs before the data load starts; what it shows is decided by UMPManager.
        new UMPManager(this).checkForConsent();

        // viewType 2 makes a progress row, so the list shows progress until the data arrive;
        // AppTest.startHome waits for more than this one row.
        ArrayList<Guide> progress = new ArrayList<>();
        progress.add(new Guide("", "", "", "", 2));
        rvArtikel.setAdapter(new ArtikelAdapter(progress, this));
        // Reading and parsing the asset run off the main thread; the lists are touched only in the
        // posted runnable, on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadData(MainActivity2.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLists();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back on the home list, so the category selection is cleared.
        SELECTOR_CATEGORY = "0";
        // The adapters' lists are static, so another screen may have replaced them.
        if (searchWatcher.filter != null) {
            showLists();
        }
    }

    private void showLists() {
        rvCategory.setAdapter(new CategoryAdapter(categories, this));
        ArtikelAdapter artikelAdapter = new ArtikelAdapter(withAds(articles), this);
        rvArtikel.setAdapter(artikelAdapter);
        searchWatcher.filter = artikelAdapter.getFilter();
        // Filtering with the current text keeps the query across a rebuild; with an empty box all
        // rows stay.
        searchWatcher.filter.filter(edtSearch.getText());
    }

    /** Reads the categories and articles of assets/guides.json. */
    static void loadData(Context context) {
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = context.getAssets().open("guides.json")) {
            // The \A delimiter makes the whole stream one token, so next() returns the full file.
            // An empty file makes next() throw NoSuchElementException, which the catch below does
            // not take.
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            ArrayList<Category> loadedCategories = new ArrayList<>();
            JSONArray array = data.getJSONArray("categories");
            for (int i = 0; i < array.length(); i++) {
                JSONObject category = array.getJSONObject(i);
                // getString throws on a missing name or image, which fails the whole load, while
                // article entries go through the lenient fromJson.
                loadedCategories.add(new Category(category.getString("name_category"), category.getString("image_url")));
            }
            ArrayList<Guide> loadedArticles = new ArrayList<>();
            array = data.getJSONArray("articles");
            for (int i = 0; i < array.length(); i++) {
                loadedArticles.add(Guide.fromJson(array.getJSONObject(i)));
            }
            // Both fields are set only after both arrays parse, so a reader never sees a partly
            // filled list, and a failed read leaves the old values.
            categories = loadedCategories;
            articles = loadedArticles;
        } catch (IOException | JSONException e) {
            // Thrown on the worker thread started in onCreate, not on the main thread.
            throw new IllegalStateException("Cannot read the bundled guides", e);
        }
    }

    /** The rows of an article list: the articles, with a native ad row after every third. */
    static ArrayList<Guide> withAds(List<Guide> guides) {
        ArrayList<Guide> rows = new ArrayList<>();
        // Nine articles give ad rows after the items at 2, 5 and 8, twelve rows in all. Two
        // articles give two rows and no ad, and an empty list gives none.
        for (int i = 0; i < guides.size(); i++) {
            rows.add(guides.get(i));
            // i % 3 == 2 marks every third article; the ad row follows it.
            if (i % 3 == 2) {
                rows.add(new Guide("", "", "", "", 1));
            }
        }
        return rows;
    }
}
