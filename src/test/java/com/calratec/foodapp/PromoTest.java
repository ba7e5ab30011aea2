/*
 * Robolectric tests of the promo activity, always reached the way the app reaches it, through
 * MainActivityTest's launch and press. They check that promo shows the interstitial MainActivity
 * loaded into CurrentState, that promo restores its page without that interstitial, how its
 * WebViewClient splits links between the WebView and other apps, its Go back button, and how the
 * back key walks web history. Whether an interstitial was shown is read from the stub's isLoaded,
 * which turns false only after show().
 */
package com.calratec.foodapp;

import static com.calratec.foodapp.MainActivityTest.launch;
import static com.calratec.foodapp.MainActivityTest.page;
import static com.calratec.foodapp.MainActivityTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Promo, opened the way the app opens it, from MainActivity's button. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {

    /**
     * A down and an up event make a full key press, so back handling that acts on either one sees
     * it.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void promoShowsTheInterstitialThatMainActivityLoaded() throws Exception {
        Activity main = launch();
        // Kept so the test can check that promo uses this same instance rather than replacing it.
        InterstitialAd loaded = CurrentState.mInterstitialAd;
        assertTrue(loaded.isLoaded());
        Activity promo = press(main, "Swiggy");
        assertSame(loaded, CurrentState.mInterstitialAd);
        // In the stub only show() clears the loaded flag, so false proves promo called show().
        assertFalse("shown, so no longer waiting to be shown", loaded.isLoaded());
        assertEquals("https://www.shop-promos.example/2019/06/swigi.html", page(promo));

        CurrentState.mInterstitialAd = null; // a new process, where the system restores promo alone
        // setup with a Bundle gives onCreate a non-null saved state; the Bundle is empty and
        // CurrentState.state still holds the value from the Swiggy press.
        assertEquals(page(promo), page(Robolectric.buildActivity(promo.class).setup(new Bundle()).get()));
    }

    @Test
    public void linksLoadInTheWebViewOnlyOverHttpOrHttps() throws Exception {
        Activity promo = press(launch(), "Zomato");
        WebView web = promo.findViewById(R.id.web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // False means the WebView itself loads plain web links.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://www.shop-promos.example/a.html"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.shop-promos.example/b.html"));

        String link = "market://details?id=com.example.shop";
        // Other schemes are always taken away from the WebView, and with no activity able to view
        // the link, no intent is recorded.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertNull(shadowOf(promo).getNextStartedActivity());

        ComponentName shop = new ComponentName("com.example.store", "com.example.store.Details");
        // Registers an activity that accepts VIEW intents for market links, so the same link now
        // resolves.
        shadowOf(promo.getPackageManager()).addActivityIfNotPresent(shop);
        IntentFilter opens = new IntentFilter(Intent.ACTION_VIEW);
        opens.addCategory(Intent.CATEGORY_DEFAULT);
        opens.addDataScheme("market");
        shadowOf(promo.getPackageManager()).addIntentFilterForActivity(shop, opens);
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Intent started = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(link), started.getData());
    }

    @Test
    public void goBackOpensMainActivity() throws Exception {
        Activity promo = press(launch(), "Pizza Hut");
        // The button starts MainActivity as a new activity rather than only finishing promo.
        assertTrue(press(promo, "Go back") instanceof MainActivity);
    }

    @Test
    public void backKeyStepsThroughWebHistoryThenLeaves() throws Exception {
        Activity promo = press(launch(), "Domino's");
        WebView web = promo.findViewById(R.id.web);
        String first = page(promo);
        // After both pushes the current entry is the second one, so one step back lands on first.
        shadowOf(web).pushEntryToHistory(first); // the page has loaded, and a link in it was followed
        shadowOf(web).pushEntryToHistory("https://www.shop-promos.example/2019/06/next.html");

        pressBack(promo);
        assertEquals(first, web.getUrl());
        assertFalse(promo.isFinishing());

        pressBack(promo);
        // At the first entry there is no web history left, so the back key finishes the activity.
        assertTrue(promo.isFinishing());
    }
}
