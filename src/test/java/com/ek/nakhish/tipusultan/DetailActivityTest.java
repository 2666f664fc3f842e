/*
 * Robolectric tests of DetailActivity, driven by the same intent that CategoryAdapter sends. They
 * check that the arrows page through the list and stop at its ends. They check that the heart
 * stores or removes the shown item and that its icon follows the shown item. They also check that
 * share sends a chooser wrapping ACTION_SEND text, and that listen opens PlayActivity with the
 * shown title and description.
 */
package com.ek.nakhish.tipusultan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.ek.nakhish.tipusultan.utils.CategoryModle;
import com.ek.nakhish.tipusultan.utils.SqlLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /** The intent CategoryAdapter builds: the database's rows and a position. */
    static Intent openAt(int index) {
        // The rows are read through the helper from the bundled database, so these tests rely on
        // its four rows in id order.
        SqlLiteDbHelper helper = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
        helper.openDataBase();
        return new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("CAT_LIST", helper.getDetails()).putExtra("index", index);
    }

    /** Robolectric's ViewAnimator shadow keeps the framework's child index at 0, so setText always fills child 1. */
    private static String shown(DetailActivity activity, int id) {
        return ((TextView) ((TextSwitcher) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private static int icon(DetailActivity activity) {
        // The heart icon is identified by the resource id its drawable was created from, not by
        // comparing drawables.
        return shadowOf(((ImageView) activity.findViewById(R.id.favBtn)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void arrowsPageThroughTheListWithinItsEnds() {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, openAt(1)).setup().get();
        assertEquals("Tiger of Mysore", shown(activity, R.id.title));
        assertTrue(shown(activity, R.id.description).startsWith("He was known as the Tiger"));

        // Starting at index 1, two left taps reach index 0. The second tap is absorbed at the
        // start instead of wrapping around or failing.
        activity.findViewById(R.id.left).performClick();
        activity.findViewById(R.id.left).performClick();
        assertEquals("Birth", shown(activity, R.id.title));

        // Five right taps from index 0 would go past index 3. The title staying on the last row
        // shows that the index is held at the end.
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.right).performClick();
        }
        assertEquals("Srirangapatna", shown(activity, R.id.title));
    }

    @Test
    public void heartTogglesStoredFavouriteAndIconFollowsPaging() {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, openAt(0)).setup().get();
        assertEquals(R.drawable.fav_empty, icon(activity));

        // Index 0 holds id 1, and one tap stores exactly that item and fills the heart.
        activity.findViewById(R.id.favBtn).performClick();
        ArrayList<CategoryModle> stored = activity.getArrayList();
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).getId());
        assertEquals(R.drawable.fav_fill, icon(activity));

        // Paging to id 2, which is not stored, must empty the heart, and paging back must refill
        // it. This shows the icon is worked out again for each shown item.
        activity.findViewById(R.id.right).performClick();
        assertEquals(R.drawable.fav_empty, icon(activity));
        activity.findViewById(R.id.left).performClick();
        assertEquals(R.drawable.fav_fill, icon(activity));

        // A second tap on a stored item removes it rather than adding a duplicate.
        activity.findViewById(R.id.favBtn).performClick();
        assertEquals(0, activity.getArrayList().size());
        assertEquals(R.drawable.fav_empty, icon(activity));
    }

    @Test
    public void shareSendsTitleDescriptionAndStoreLink() {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, openAt(2)).setup().get();

        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Index 2 is the third row. The text begins with its title and a comma, and it ends with
        // the store link.
        assertTrue(text.startsWith("Rockets, "));
        assertTrue(text.contains("iron-cased rockets"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.ek.nakhish.tipusultan"));
    }

    @Test
    public void listenOpensPlayActivityWithShownItem() {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, openAt(3)).setup().get();

        shadowOf(activity).clickMenuItem(R.id.action_speech);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Srirangapatna", started.getStringExtra("TITLE"));
        assertTrue(started.getStringExtra("DESC").startsWith("He fell defending"));
    }
}
