/*
 * Shared base for the Robolectric tests. It registers Picasso's provider before each test and
 * offers helpers that start the home screen, wait for background work, find, tap and search list
 * rows, read text, and create the next started activity. waitFor is the only way they wait. It
 * alternates real sleeps, which let the app's worker and filter threads run, with advancing the
 * paused main looper, which delivers their posted results.
 */
package com.GalroNix.ScriptWritingFilmOffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GalroNix.ScriptWritingFilmOffline.ui.MainActivity2;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the host's part, and waits for the app's background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void setUpHost() {
        // Picasso.get() takes its context from this provider, which Robolectric does not create by
        // itself, so DetailsActivity's image load would fail without it.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, up to about two seconds of real time and five of looper time, before
        // the final assert fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // idleFor runs the main-thread tasks due within the next 50 ms, including results
            // posted by background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    static ActivityController<MainActivity2> startHome() throws InterruptedException {
        // setup() drives the activity through create, start and resume.
        ActivityController<MainActivity2> home = Robolectric.buildActivity(MainActivity2.class).setup();
        RecyclerView articles = home.get().findViewById(R.id.rvArtikel);
        // More than one row means the data are loaded, because the progress row alone gives a
        // count of 1.
        waitFor(() -> articles.getAdapter().getItemCount() > 1);
        return home;
    }

    /** Scrolls the list to the row at the adapter position and gives its view. */
    static View row(Activity activity, int recyclerViewId, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(recyclerViewId);
        // Scrolling first makes RecyclerView bind the row even if it was off screen; the wait
        // covers the layout pass that follows.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at the adapter position, as a user would. */
    static void tapRow(Activity activity, int recyclerViewId, int position) throws InterruptedException {
        // performClick returns true only if a click listener ran, so the assert fails on a row
        // without one.
        assertTrue(row(activity, recyclerViewId, position).performClick());
    }

    static void search(Activity activity, String query, int rows, int recyclerViewId) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.edtSearch)).setText(query);
        RecyclerView list = activity.findViewById(recyclerViewId);
        // The row count covers all adapter items, ad rows included.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    static CharSequence text(Activity activity, int textViewId) {
        return ((TextView) activity.findViewById(textViewId)).getText();
    }

    /** Creates the activity that the given one started last, as the system would. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started activities in order and each is used once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built with the real intent, so extras such as "position" reach it.
        return Robolectric.buildActivity(type, intent).setup();
    }
}
