/*
 * Robolectric tests of the category screen and the database helper. The first test checks that the
 * adapter yields the bundled rows in id order, and that a tapped row starts DetailActivity with
 * the whole list and that row's position. The second checks that a helper reuses a database file
 * that was already copied.
 */
package com.ek.nakhish.tipusultan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ek.nakhish.tipusultan.utils.CategoryModle;
import com.ek.nakhish.tipusultan.utils.SqlLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void listsDatabaseRowsAndOpensTappedRow() {
        CategoryActivity activity = Robolectric.setupActivity(CategoryActivity.class);
        ListView list = activity.findViewById(R.id.list);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((CategoryModle) list.getAdapter().getItem(i)).getTitle());
        }
        assertEquals(Arrays.asList("Birth", "Tiger of Mysore", "Rockets", "Srirangapatna"), titles);

        // getView with a null convertView inflates a fresh row. Clicking position 1 must send
        // index 1 together with a list of all four rows.
        list.getAdapter().getView(1, null, list).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("index", -1));
        ArrayList<CategoryModle> passed = (ArrayList<CategoryModle>) started.getSerializableExtra("CAT_LIST");
        assertEquals(4, passed.size());
        assertEquals("Rockets", passed.get(2).getTitle());
    }

    @Test
    public void databaseIsCopiedOnlyWhenMissing() {
        SqlLiteDbHelper first = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
        first.openDataBase();
        // Deleting id 4 from the copy makes a second copy detectable: four rows would come back if
        // the asset were copied again, and three come back if the file is reused.
        first.getWritableDatabase().delete("category", "id = ?", new String[] {"4"});

        SqlLiteDbHelper second = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
        second.openDataBase();

        assertEquals(3, second.getDetails().size());
    }
}
