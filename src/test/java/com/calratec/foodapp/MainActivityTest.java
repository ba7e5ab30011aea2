/*
 * Robolectric tests that start the app's launcher activity, collect every Button in its view tree,
 * click them by label and build by hand each activity that a click asks to start, since
 * Robolectric only records start requests. The static helpers launch, open, press and page are
 * shared with PromoTest. The tests also read the static fields CurrentState.mInterstitialAd and
 * CurrentState.state, which keep their values between tests in the same JVM unless a test resets
 * them.
 */
package com.calratec.foodapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen, started from the manifest's launcher entry, and its twelve buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest gives as MAIN/LAUNCHER, as a launcher would. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and open then fails with a NullPointerException.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and resumes the activity that an intent names. */
    static Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component, or getComponent() is null; asSubclass throws
        // ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, and the intent is passed so
        // that getIntent() inside the activity returns it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first and in child order, so buttons come out in layout order; a match is not searched
     * further, and views that are neither Button nor ViewGroup are skipped.
     */
    static List<Button> buttons(View view, List<Button> found) {
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Presses the button with the given word and opens the activity that it starts. */
    static Activity press(Activity activity, String word) throws Exception {
        // The label must match exactly, and only the first button with that label is clicked.
        for (Button button : buttons(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (button.getText().toString().equals(word)) {
                button.performClick();
                // getNextStartedActivity removes the click's intent from the shadow's queue, so
                // repeated presses on one activity each get their own intent; a click that starts
                // nothing gives null here.
                return open(shadowOf(activity).getNextStartedActivity());
            }
        }
        throw new AssertionError("no button " + word);
    }

    static String page(Activity promo) {
        // This assumes the activity's layout has a WebView with id web; the result is the last URL
        // passed to loadUrl.
        return shadowOf((WebView) promo.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void homeScreenComesUpWithBannersAndALoadedInterstitial() throws Exception {
        // Cleared so that the non-null check below can only pass if this launch created the
        // interstitial.
        CurrentState.mInterstitialAd = null;
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(R.id.adViewTop) instanceof AdView);
        assertTrue(main.findViewById(R.id.adViewBottom) instanceof AdView);
        assertNotNull(CurrentState.mInterstitialAd);
        // This holds right after launch only because the stub InterstitialAd marks itself loaded
        // synchronously.
        assertTrue(CurrentState.mInterstitialAd.isLoaded());
        List<String> words = new ArrayList<>();
        for (Button button : buttons(main.getWindow().getDecorView(), new ArrayList<>())) {
            words.add(button.getText().toString());
        }
        System.out.println("MainActivity is up, between its two ad slots: " + words);
    }

    @Test
    public void eachButtonOpensPromoOnAPageOfItsOwn() throws Exception {
        Activity main = launch();
        List<Button> all = buttons(main.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(12, all.size());
        Set<Integer> states = new HashSet<>();
        Set<String> pages = new HashSet<>();
        for (Button button : all) {
            // Every press clicks on the same main activity and consumes its own intent.
            Activity promo = press(main, button.getText().toString());
            assertTrue(promo instanceof promo);
            // Boxing to Integer lets contains(state) below match the stored values.
            states.add((int) CurrentState.state);
            pages.add(page(promo));
        }
        // Twelve buttons giving twelve distinct URLs means no two buttons share a page.
        assertEquals(12, pages.size());
        // Twelve presses add at most twelve values, so finding all of 1 to 12 means each button
        // sets a different one.
        for (int state = 1; state <= 12; state++) {
            assertTrue(states.contains(state));
        }
        assertEquals("https://www.shop-promos.example/2019/06/zomato.html", page(press(main, "Zomato")));
        assertEquals("https://www.amazon.in/s?i=stripbooks&rh=p_27%3AAlex+Example&ref=dp_byline_sr_book_2",
                page(press(main, "Buy books")));
    }
}
