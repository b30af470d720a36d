/*
 * Drives the app from the trips screen through its menu into the imprint screen, then checks what
 * that screen renders and where its links and licence button lead. Each test starts from a launch
 * that first marks consent and onboarding as past, so the activity opens straight onto trips.
 * openImprint clicks the menu button and then the imprint entry, calling idle() after each click
 * so the router finishes its transaction before top() reads the front controller. assertPage
 * confirms the front controller is the web view screen and reads, through Robolectric's shadow,
 * which local asset it last loaded.
 */
package com.VelriBex;

import static com.VelriBex.Screens.idle;
import static com.VelriBex.Screens.launchToTrips;
import static com.VelriBex.Screens.pastConsentAndOnboarding;
import static com.VelriBex.Screens.texts;
import static com.VelriBex.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelriBex.controllers.ChineseWebViewController;
import com.VelriBex.controllers.ImprintController;
import com.VelriBex.controllers.LicenceController;
import com.VelriBex.controllers.MenuController;
import com.bluelinelabs.conductor.Controller;
import com.mikepenz.aboutlibraries.ui.item.LibraryItem;
import com.mikepenz.fastadapter.FastAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Imprint and licences, reached from the menu of the trips screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImprintTest {
  /**
   * Set fresh before each test; the helpers pass it to top() to find the screen in front.
   */
  private MainActivity activity;

  @Before
  public void launch() {
    // Runs before the launch so the first screen reached is the trips screen that the menu button
    // is looked up on.
    pastConsentAndOnboarding(RuntimeEnvironment.getApplication());
    activity = launchToTrips().get();
  }

  @Test
  public void imprintFromMenuShowsItsTexts() {
    ImprintController imprint = openImprint();
    View view = imprint.getView();

    // The further-information text is the string's HTML, its links live.
    TextView furtherInformation = view.findViewById(R.id.imprint_further_information);
    String html = activity.getString(R.string.imprint_further_information);
    assertTrue(furtherInformation.getText().length() > 0);
    // Comparing plain strings checks only the wording; the span and movement-method checks below
    // cover the links.
    assertEquals(Html.fromHtml(html, 0).toString(), furtherInformation.getText().toString());
    Spanned text = (Spanned) furtherInformation.getText();
    // At least one URLSpan shows the HTML anchors survived into the text, and without
    // LinkMovementMethod they would render but not react to taps.
    assertTrue(text.getSpans(0, text.length(), URLSpan.class).length > 0);
    assertTrue(furtherInformation.getMovementMethod() instanceof LinkMovementMethod);

    // The Tencent channel shows the fixed title, the e-mail line and two underlined links.
    TextView title = view.findViewById(R.id.imprint_tile);
    assertEquals("联系我们", title.getText().toString());
    TextView email = view.findViewById(R.id.imprint_email);
    assertEquals(View.VISIBLE, email.getVisibility());
    assertTrue(email.getText().length() > 0);
    TextView privacy = view.findViewById(R.id.imprint_data_privacy);
    assertEquals("隐私政策", privacy.getText().toString());
    // The paint flags are masked with the underline bit, so other flags set on the view do not
    // affect the check.
    assertTrue((privacy.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    TextView agreement = view.findViewById(R.id.imprint_tencent_service_agreement);
    assertEquals(View.VISIBLE, agreement.getVisibility());
    assertTrue(agreement.getText().length() > 0);
    assertTrue((agreement.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
  }

  @Test
  public void eachLinkOpensItsPage() {
    ImprintController imprint = openImprint();
    imprint.getView().findViewById(R.id.imprint_data_privacy).performClick();
    idle();
    assertPage("chinese_privacy_policy");

    // Going back pops the privacy page, so the imprint screen is in front again; the controller
    // obtained earlier is reused to find the second link.
    activity.onBackPressed();
    idle();
    imprint.getView().findViewById(R.id.imprint_tencent_service_agreement).performClick();
    idle();
    assertPage("chinese_service_agreement");
  }

  @Test
  public void licencesListAtLeastOneLibrary() throws InterruptedException {
    ImprintController imprint = openImprint();
    imprint.getView().findViewById(R.id.show_licences).performClick();
    idle();
    Controller top = top(activity);
    assertTrue(top instanceof LicenceController);

    // The list library fills its list from a background task; wait for it.
    RecyclerView list = top.getView().findViewById(com.mikepenz.aboutlibraries.R.id.cardListView);
    assertNotNull(list);
    FastAdapter<?> adapter = (FastAdapter<?>) list.getAdapter();
    List<String> names = new ArrayList<>();
    // Polls at most 200 times with a 50 ms sleep, about ten seconds in all, draining the main
    // looper each round; it stops after the first pass over the adapter that finds a LibraryItem,
    // and items of other types are skipped.
    for (int i = 0; i < 200 && names.isEmpty(); i++) {
      Thread.sleep(50);
      idle();
      for (int position = 0; position < adapter.getItemCount(); position++) {
        Object item = adapter.getItem(position);
        if (item instanceof LibraryItem) {
          names.add(((LibraryItem) item).library.getLibraryName());
        }
      }
    }
    assertTrue("no library listed", !names.isEmpty());

    // The list shows them: a row of the list holds a listed library's name.
    View root = activity.getWindow().getDecorView();
    // The decor view is measured and laid out at a fixed 1080 by 1920 so the RecyclerView binds
    // rows; texts() can only find names in rows that exist as views.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    List<String> shown = texts(list);
    // retainAll keeps only texts equal to a collected library name, so other text in the rows does
    // not count as a shown library.
    shown.retainAll(names);
    assertTrue("no library shown", !shown.isEmpty());
    // Prints the collected names to the test output.
    System.out.println("Licences: " + names);
  }

  private void assertPage(String name) {
    Controller top = top(activity);
    assertTrue(top instanceof ChineseWebViewController);
    WebView webView = ((ChineseWebViewController) top).webView;
    // Matched as the exact file URL under the app's assets, so the name passed in must be the page
    // file's base name without its extension.
    assertEquals("file:///android_asset/webviews/" + name + ".html",
        shadowOf(webView).getLastLoadedUrl());
  }

  private ImprintController openImprint() {
    // Each click is followed by idle() so the pushed controller is in front before top() is read;
    // the instanceof checks fail at once if the menu or its imprint entry leads elsewhere.
    top(activity).getView().findViewById(R.id.menu_button).performClick();
    idle();
    Controller menu = top(activity);
    assertTrue(menu instanceof MenuController);
    menu.getView().findViewById(R.id.menu_imprint).performClick();
    idle();
    Controller imprint = top(activity);
    assertTrue(imprint instanceof ImprintController);
    return (ImprintController) imprint;
  }
}
