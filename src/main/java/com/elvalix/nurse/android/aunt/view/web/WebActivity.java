/*
 * Shows a web page in an activity with a toolbar that has an up button. start packs a title and a
 * URL into a Bundle under TITLE_KEY and URL_KEY and launches this activity through the
 * ActivityManager builder. onCreate reads the title from the intent extras and sets up the
 * WebView. The page itself loads only when handleArguments receives a bundle that holds URL_KEY.
 */
package com.elvalix.nurse.android.aunt.view.web;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

public class WebActivity extends BaseActivity {

    private static final String TITLE_KEY = "TITLE";
    private static final String URL_KEY = "URL";

    @Bind(R.id.activity_web_toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_web_webView)
    WebView webView;

    public static void start(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(URL_KEY, url);
        ActivityManager.builder()
                .setTargetClass(WebActivity.class)
                .setExtras(bundle)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout and toolbar is used on the next lines.
        ButterKnife.bind(this);
        // Assumes the activity was started with extras, as start supplies them; the title is read
        // from them straight away.
        Bundle bundle = getIntent().getExtras();

        toolbar.setTitle(bundle.getString(TITLE_KEY));
        // setSupportActionBar must run first, because getSupportActionBar returns the bar
        // installed here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initWebView();
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled for loaded pages, and the WebView is told not to save form
        // passwords.
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        // drop the legacy search box JavaScript bridge
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // A null bundle, or one without URL_KEY, loads nothing and leaves the WebView blank.
        if(bundle != null && bundle.containsKey(URL_KEY)) {
            webView.loadUrl(bundle.getString(URL_KEY));
        }
    }

}
