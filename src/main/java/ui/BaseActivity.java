package ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of every screen (ads.BaseAdActivity, LoginActivity, AppStartActivity, WebViewActivity),
 * so the shared callbacks can take any of them.
 */
public class BaseActivity extends AppCompatActivity {
}
