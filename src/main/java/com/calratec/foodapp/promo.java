package com.calratec.foodapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the interstitial, then loads the page chosen by CurrentState.state; links without an http
 * or https scheme are kept out of the WebView.
 */
public class promo extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        // MainActivity creates the shared interstitial; it is null when the system restores this
        // screen in a new process.
        if (CurrentState.mInterstitialAd != null) {
            CurrentState.mInterstitialAd.show();
        }

        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {


            // non-network links (e.g. "intent://") are not loaded in the webview; they are opened in the matching app if it is installed.


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself.
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }

                if (appInstalledOrNot(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);

                }

                // True in both cases, so the WebView never loads a non-network link, even when no
                // activity was started.
                return true;
            }
        });


        // Only values 1 to 12 load a page; any other state leaves the WebView empty.
        if (CurrentState.state == 1)
        {
            webView.loadUrl("https://www.shop-promos.example/2019/06/zomato.html");
        } else if (CurrentState.state == 2) {
            webView.loadUrl("https://www.shop-promos.example/2019/06/bigbasket.html");
        } else if (CurrentState.state == 3) {
            webView.loadUrl("https://www.shop-promos.example/2019/06/domino.html");
        } else if (CurrentState.state == 4) {
            webView.loadUrl("https://www.shop-promos.example/2019/06/pizzahut.html");
        } else if (CurrentState.state == 5) {
            webView.loadUrl("https://www.shop-promos.example/2019/06/swigi.html");
        } else if (CurrentState.state == 6) {
            webView.loadUrl("https://www.shop-promos.example/2019/06/foodpanda.html");
        } else if (CurrentState.state == 7) {
            webView.loadUrl("https://www.shop-promos.example/2019/06/foodmemories.html");
        } else if (CurrentState.state == 8) {
            webView.loadUrl("https://www.shop-promos.example/2019/06/foodcloud.html");
        } else if (CurrentState.state == 9) {
            webView.loadUrl("https://www.shop-promos.example/2019/06/ubereats.html");
        } else if (CurrentState.state == 10) {
            webView.loadUrl("https://www.crew-site.example/2018/11/work-at-home-packages.html");
        } else if (CurrentState.state == 11) {
            webView.loadUrl("https://www.education-site.example/2019/04/team-of-best-career-counselors-of-india.html");
        } else if (CurrentState.state == 12) {
            webView.loadUrl("https://www.amazon.in/s?i=stripbooks&rh=p_27%3AAlex+Example&ref=dp_byline_sr_book_2");
        }
    }


    public void goback(View view) {
        // Clears the screens down to the home screen and starts a fresh MainActivity in its place,
        // so its onCreate reruns and reloads all ads.
        startActivity(new Intent(promo.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first and leaves the screen only when none remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }


    }


    private boolean appInstalledOrNot(String uri) {
        //to check whether the link can be opened in an installed app
        PackageManager pm = getPackageManager();
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).resolveActivity(pm) != null;
    }
}
