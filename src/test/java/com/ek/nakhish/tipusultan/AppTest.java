/*
 * Robolectric checks of app-wide wiring. The launcher intent that the package manager reports must
 * start CategoryActivity, and a back press must finish both DetailActivity and PlayActivity.
 */
package com.ek.nakhish.tipusultan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherIntentOpensCategoryActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher's class name comes from the manifest, so it is loaded by reflection and
        // narrowed to Activity before it can be built.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(start, launch).setup().get();

        assertEquals(CategoryActivity.class, activity.getClass());
    }

    @Test
    public void backPressFinishesDetailAndPlay() {
        // DetailActivity needs a real list and an index, so it borrows the intent built from the
        // bundled database. PlayActivity gets only TITLE and DESC.
        Activity detail = Robolectric.buildActivity(DetailActivity.class, DetailActivityTest.openAt(0)).setup().get();
        Activity play = Robolectric.buildActivity(PlayActivity.class,
                new Intent().putExtra("TITLE", "t").putExtra("DESC", "d")).setup().get();

        detail.onBackPressed();
        play.onBackPressed();

        assertTrue(detail.isFinishing());
        assertTrue(play.isFinishing());
    }
}
