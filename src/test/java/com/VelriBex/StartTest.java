/*
 * Launches MainActivity afresh in each test and drives the first-run consent screen through its
 * views. The shared idle step lets posted work settle before every assertion. tapPhrase locates a
 * phrase's link span and clicks it directly, and assertPageOpened checks both the web view's last
 * URL and that the asset file exists. The accepted-consent flag in the Screens.PREFS preferences
 * decides which controller comes up, so the last test writes it before launch to reach the
 * onboarding directly.
 */
package com.VelriBex;

import static com.VelriBex.Screens.idleFor;
import static com.VelriBex.Screens.text;
import static com.VelriBex.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import app.listeners.OnboardingController;

import com.VelriBex.controllers.ActionLinkSpan;
import com.VelriBex.controllers.ChineseOnboardingController;
import com.VelriBex.controllers.ChineseWebViewController;
import com.bluelinelabs.conductor.Controller;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start as a user meets it: the consent screen, its two pages, Disagree, Agree, a later start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  private static MainActivity launch() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
  }

  // Runs the posted work: broadcasts, controller changes and their animations.
  private static void idle() {
    // Every test passes through here after launch and after each click, so each assertion sees the
    // screen after two seconds of idling.
    idleFor(Duration.ofSeconds(2));
  }

  // Taps a phrase the way LinkMovementMethod does: the link span under it gets the click.
  private static void tapPhrase(MainActivity activity, String phrase) {
    // The phrase is found in the plain string, and the span lookup then takes the link spans
    // overlapping that phrase's range.
    TextView text = activity.findViewById(R.id.chinese_text);
    Spanned spanned = (Spanned) text.getText();
    int start = spanned.toString().indexOf(phrase);
    ActionLinkSpan[] spans = spanned.getSpans(start, start + phrase.length(), ActionLinkSpan.class);
    // Exactly one ActionLinkSpan must cover the phrase, so overlapping links or a missing link
    // fail here instead of an arbitrary one being clicked.
    assertEquals(1, spans.length);
    // Calling onClick directly skips touch handling; the TextView is passed as the clicked widget,
    // as LinkMovementMethod passes it.
    spans[0].onClick(text);
    idle();
  }

  private static void assertPageOpened(MainActivity activity, String name) throws Exception {
    Controller page = top(activity);
    assertTrue(page instanceof ChineseWebViewController && page.isAttached());
    WebView webView = activity.findViewById(R.id.chinese_privacy_policy);
    assertEquals("file:///android_asset/webviews/" + name + ".html", shadowOf(webView).getLastLoadedUrl());
    // Because the URL is never fetched, opening the asset is what proves the page is bundled; open
    // throws if the file is missing.
    activity.getAssets().open("webviews/" + name + ".html").close();
  }

  @Test
  public void launchShowsTheConsentTexts() {
    MainActivity activity = launch();
    assertTrue(top(activity) instanceof ChineseOnboardingController && top(activity).isAttached());
    String text = text(activity, R.id.chinese_text);
    assertEquals(activity.getString(R.string.chinese_onboarding_text), text);
    // Both phrases must be in the text, because the two page tests below search for them with
    // tapPhrase.
    assertTrue(text.contains("服务协议") && text.contains("隐私政策"));
    assertEquals(activity.getString(R.string.chinese_onboarding_agree), text(activity, R.id.chinese_agree_button));
    assertEquals(activity.getString(R.string.chinese_onboarding_disagree), text(activity, R.id.chinese_disagree_button));
  }

  @Test
  public void servicePhraseOpensTheServiceAgreement() throws Exception {
    MainActivity activity = launch();
    tapPhrase(activity, "服务协议");
    assertPageOpened(activity, "chinese_service_agreement");
  }

  @Test
  public void privacyPhraseOpensThePrivacyPolicy() throws Exception {
    MainActivity activity = launch();
    tapPhrase(activity, "隐私政策");
    assertPageOpened(activity, "chinese_privacy_policy");
  }

  @Test
  public void disagreeFinishesTheActivity() {
    MainActivity activity = launch();
    activity.findViewById(R.id.chinese_disagree_button).performClick();
    idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void agreeStoresTheFlagAndOpensTheOnboarding() {
    MainActivity activity = launch();
    activity.findViewById(R.id.chinese_agree_button).performClick();
    idle();
    // false is the default for a key that was never written, so true proves that Agree stored the
    // flag.
    assertTrue(activity.getSharedPreferences(Screens.PREFS, Context.MODE_PRIVATE)
        .getBoolean("DID_ACCEPT_CHINESE_PRIVACY_KEY", false));
    assertTrue(top(activity) instanceof OnboardingController);
    assertTrue(top(activity).isAttached());
  }

  @Test
  public void aLaterStartSkipsTheConsentScreen() {
    // Robolectric gives each test empty preferences, so the flag is written before launch; commit
    // writes synchronously, so the flag is already stored when MainActivity starts.
    RuntimeEnvironment.getApplication().getSharedPreferences(Screens.PREFS, Context.MODE_PRIVATE)
        .edit().putBoolean("DID_ACCEPT_CHINESE_PRIVACY_KEY", true).commit();
    MainActivity activity = launch();
    assertTrue(top(activity) instanceof OnboardingController);
    assertTrue(top(activity).isAttached());
    // null proves the consent layout was never inflated, not merely hidden.
    assertNull(activity.findViewById(R.id.chinese_text));
  }
}
