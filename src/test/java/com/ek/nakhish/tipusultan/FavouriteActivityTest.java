/*
 * Robolectric tests of the favourites screen. With nothing stored, it shows the empty text, hides
 * the list and the ad banner, and shows a toast. After an item is marked in DetailActivity,
 * pausing and resuming the screen reloads the stored favourites into its list.
 */
package com.ek.nakhish.tipusultan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.ek.nakhish.tipusultan.utils.CategoryModle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    @Test
    public void withNothingStoredShowsEmptyTextAndToast() {
        FavouriteActivity activity = Robolectric.setupActivity(FavouriteActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adBanner).getVisibility());
        assertEquals("No Favorite Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resumeListsItemMarkedInDetail() {
        ActivityController<FavouriteActivity> favourites = Robolectric.buildActivity(FavouriteActivity.class).setup();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, DetailActivityTest.openAt(2)).setup().get();
        detail.findViewById(R.id.favBtn).performClick();

        // The favourite is added after the screen was created, so only the resume can pick it up.
        // The list then holds the single row with id 3, which came from index 2.
        favourites.pause().resume();

        ListView list = favourites.get().findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(3, ((CategoryModle) list.getAdapter().getItem(0)).getId());
    }
}
