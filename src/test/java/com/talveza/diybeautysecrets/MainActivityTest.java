/*
 * Checks under Robolectric that the main screen lists the tips from the bundled database, keeps
 * its installed copy across launches, and opens a detail screen for a tapped row. Expected values
 * are read straight from the asset database file with SQLite, so the tests compare the app against
 * the data it ships rather than against fixed strings. The relaunch test edits the installed copy
 * and expects a second launch to show that edit, not the asset's original. Picture names are
 * checked by resolving them to drawable resource ids.
 */
package com.talveza.diybeautysecrets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** caption, tips and pic of each row of the bundled database, read apart from the app. */
    private static List<String[]> bundledRows() {
        // The relative path resolves against the test run's working directory. Opening it
        // read-only leaves the asset itself unchanged.
        SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/beauty_tips2.db", null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT caption, tips, pic FROM beauty", null);
        List<String[]> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns are read by their position in the SELECT: 0 is caption, 1 is tips and 2 is
            // pic. Every test uses these same indexes on a row.
            rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
        }
        cursor.close();
        db.close();
        return rows;
    }

    private static String caption(ListView list, int position) {
        // Asks the adapter to build a fresh row view, with no convertView, instead of reading an
        // on-screen child. This works whether or not that row has been laid out.
        TextView capTextView = list.getAdapter().getView(position, null, list)
                .findViewById(R.id.capTextView);
        return capTextView.getText().toString();
    }

    @Test
    public void launchListsEveryBundledTipByCaption() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.secretListView);
        List<String[]> rows = bundledRows();
        // Equal counts, plus captions that match position by position, require the list to show
        // rows in the same order the SELECT returns them.
        assertEquals(rows.size(), list.getAdapter().getCount());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(rows.get(i)[0], caption(list, i));
        }
    }

    @Test
    public void relaunchKeepsTheInstalledDatabase() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                first.getDatabasePath("beauty_tips2.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Changes the row with _id 1 in the installed copy, not in the asset. The check below
        // reads position 0, so it assumes that row is listed first.
        db.execSQL("UPDATE beauty SET caption = ? WHERE _id = ?", new Object[]{"Changed", 1});
        db.close();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Changed", caption(second.findViewById(R.id.secretListView), 0));
    }

    @Test
    public void tapOpensTheTipWithItsCaptionTipsAndPicture() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.secretListView);
        // Clicks position 1 with id 1. The view argument is null, so the click handler must not
        // rely on the clicked view.
        list.performItemClick(null, 1, 1);
        // Robolectric records started activities instead of running them, so the detail activity
        // is built from this intent below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        String[] row = bundledRows().get(1);
        assertEquals(BeautyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(row[0], intent.getStringExtra("caption"));
        assertEquals(row[1], intent.getStringExtra("tips"));
        assertEquals(row[2], intent.getStringExtra("pic"));

        BeautyActivity beauty = Robolectric.buildActivity(BeautyActivity.class, intent).setup().get();
        assertEquals(row[0], ((TextView) beauty.findViewById(R.id.captionTextView)).getText().toString());
        assertEquals(row[1], ((TextView) beauty.findViewById(R.id.tipsTextView)).getText().toString());
        ImageView image = beauty.findViewById(R.id.beautyImageView);
        // The image is matched by the resource id it was created from, found by looking up the pic
        // string as a drawable name.
        assertEquals(beauty.getResources().getIdentifier(row[2], "drawable", beauty.getPackageName()),
                shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void everyBundledRowNamesADrawable() {
        Context context = RuntimeEnvironment.getApplication();
        for (String[] row : bundledRows()) {
            // getIdentifier returns 0 when no drawable has that name. The pic value is passed as
            // the failure message, which names the row that failed.
            assertNotEquals(row[2], 0,
                    context.getResources().getIdentifier(row[2], "drawable", context.getPackageName()));
        }
    }
}
