/*
 * Robolectric tests for the car-series and weather writing screens. They cover suggestions and
 * templates loaded from the test server, quota checks that come before input checks, the hand-off
 * to the article screen with a task id, and the single-article payment sheet. Setup starts the
 * server and writes the two cached switches. Tests that should pass the quota check log in a fresh
 * account and grant it quota before opening the screen.
 */
package com.sr.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.ui.activity.writing.ArticleDetailsActivity;
import com.sr.artifact.ui.activity.writing.AutomobileWritingActivity;
import com.sr.artifact.ui.activity.writing.WeatherForecastActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Car-series and weather writing, including the single-article payment sheet. */
@RunWith(RobolectricTestRunner.class)
public class CarWeatherTest {

    @Before
    public void setUp() {
        TestServer.start();
        // as StartActivity caches them from the server config: pay switch on, ChatGPT car writing
        SPUtils.getInstance().put("app.pay.switch", "0");
        SPUtils.getInstance().put("app.chat.cpt", "0");
    }

    @After
    public void settle() {
        TestServer.settle();
    }

    private static AutomobileWritingActivity car() {
        // setup() takes the screen through create, start and resume in one call.
        return Robolectric.buildActivity(AutomobileWritingActivity.class).setup().get();
    }

    private static WeatherForecastActivity weather() {
        return Robolectric.buildActivity(WeatherForecastActivity.class).setup().get();
    }

    /** Types into the field and taps the server's suggestion with the given text (editlibrary popup). */
    private static void pickSuggestion(EditText field, String typed, String suggestion) {
        // Setting the text triggers the field's suggestion lookup; the wait needs a showing popup
        // whose list has at least one row.
        field.setText(typed);
        TestServer.waitFor(() -> {
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && ((ListView) popup.getContentView()).getCount() > 0;
        });
        ListView list = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int position = -1;
        // Scans every row and keeps the last match; -1 means the suggestion was never offered.
        for (int i = 0; i < list.getCount(); i++) {
            if (suggestion.equals(list.getItemAtPosition(i))) {
                position = i;
            }
        }
        assertTrue("no suggestion " + suggestion, position >= 0);
        // performItemClick with a null view still runs the list's click listener; idling the main
        // looper lets posted work finish before the field is checked.
        list.performItemClick(null, position, position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(suggestion, field.getText().toString());
    }

    private static void waitForTemplates(Activity activity, int listId) {
        RecyclerView templates = activity.findViewById(listId);
        // Waits for a non-empty template adapter, then idles 200 ms more before rows are reached
        // through getChildAt.
        TestServer.waitFor(() -> templates.getAdapter().getItemCount() > 0);
        TestServer.idleFor(200);
    }

    private static void waitForToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitForQuotaDialog() {
        // The quota dialog is recognised by the linDialogFunctions view inside the latest showing
        // dialog.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.linDialogFunctions) != null);
    }

    private static View paymentSheet(AppCompatActivity activity) {
        TestServer.waitFor(() -> {
            // The sheet is found by its fragment tag and counts only once its dialog exists and is
            // showing.
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomDialog");
            return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing();
        });
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomDialog");
        // Returns the decor view so callers can find the sheet's price, checkbox and button views
        // by id.
        return sheet.getDialog().getWindow().getDecorView();
    }

    @Test
    public void carSeriesSuggestionsAndTemplatesComeFromServer() {
        AutomobileWritingActivity activity = car();
        waitForTemplates(activity, R.id.automobileView);
        RecyclerView templates = activity.findViewById(R.id.automobileView);
        // Exactly two templates are expected from the server.
        assertEquals(2, templates.getAdapter().getItemCount());
        pickSuggestion(activity.findViewById(R.id.autEditText), "朗", "朗逸");
    }

    @Test
    public void carGenerationReachesArticle() {
        // Grants quota to a fresh login before the screen opens, so the generation button gets
        // past the quota check.
        TestServer.grant(TestServer.login("13800000038"), false, 3);
        AutomobileWritingActivity activity = car();
        waitForTemplates(activity, R.id.automobileView);
        pickSuggestion(activity.findViewById(R.id.autEditText), "卡罗", "卡罗拉");
        RecyclerView templates = activity.findViewById(R.id.automobileView);
        // Picks the first template row before starting generation.
        TestServer.tap(templates.getChildAt(0).findViewById(R.id.linAutomobile));
        TestServer.tap(activity.findViewById(R.id.linAutBtn));
        Intent next = TestServer.nextStarted(activity);
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A non-empty task id shows a job was created; the article itself is not awaited here.
        assertFalse(next.getStringExtra("taskId").isEmpty());
    }

    @Test
    public void carInputIsCheckedAfterQuota() {
        TestServer.grant(TestServer.login("13800000039"), false, 3);
        AutomobileWritingActivity activity = car();
        TestServer.tap(activity.findViewById(R.id.linAutBtn));
        // Empty input is reported only after the quota check has passed.
        waitForToast("请输入车系关键词！");

        ((EditText) activity.findViewById(R.id.autEditText)).setText("宋PLUS");
        // Typed text that was never picked from the suggestions is rejected with a different
        // message.
        TestServer.tap(activity.findViewById(R.id.linAutBtn));
        waitForToast("请选择车系！");
    }

    @Test
    public void citySuggestionsAndTemplatesComeFromServer() {
        WeatherForecastActivity activity = weather();
        waitForTemplates(activity, R.id.weatherView);
        RecyclerView templates = activity.findViewById(R.id.weatherView);
        assertEquals(2, templates.getAdapter().getItemCount());
        pickSuggestion(activity.findViewById(R.id.weaEditText), "上", "上海");
    }

    @Test
    public void weatherGenerationReachesArticle() {
        TestServer.grant(TestServer.login("13800000040"), false, 3);
        WeatherForecastActivity activity = weather();
        // Unlike the car test, no template is tapped before generating.
        waitForTemplates(activity, R.id.weatherView);
        pickSuggestion(activity.findViewById(R.id.weaEditText), "成", "成都");
        TestServer.tap(activity.findViewById(R.id.linWeatherBtn));
        Intent next = TestServer.nextStarted(activity);
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getStringExtra("taskId").isEmpty());
    }

    @Test
    public void weatherChecksQuotaThenCity() {
        String token = TestServer.login("13800000041");
        WeatherForecastActivity activity = weather();
        TestServer.tap(activity.findViewById(R.id.linWeatherBtn));
        // Without quota, the first tap opens the quota dialog instead of checking the city.
        waitForQuotaDialog();

        // Granting quota to the same token lets the next tap reach the empty-city check.
        TestServer.grant(token, false, 3);
        TestServer.tap(activity.findViewById(R.id.linWeatherBtn));
        waitForToast("请输入城市名称！");
    }

    @Test
    public void singleArticleSheetEndsUnpaid() {
        // a token the server no longer knows: the quota answer is code "1", which offers the sheet
        SPUtils.getInstance().put("login_token", "expired-token");
        WeatherForecastActivity activity = weather();
        waitForTemplates(activity, R.id.weatherView);
        TestServer.tap(activity.findViewById(R.id.linWeatherBtn));
        View sheet = paymentSheet(activity);
        // The sheet must show the single-article price as 1.0.
        assertEquals("1.0", ((TextView) sheet.findViewById(R.id.textPrice)).getText().toString());
        TestServer.tap(sheet.findViewById(R.id.linBoxZfb));
        // Tapping the linBoxZfb row must leave cBoxWixi unchecked, so the two payment choices
        // exclude each other.
        assertFalse(((CheckBox) sheet.findViewById(R.id.cBoxWixi)).isChecked());
        TestServer.tap(sheet.findViewById(R.id.linActivateNow));
        // Activating must end with the 支付异常 toast, not a paid result.
        waitForToast("支付异常");
    }

    /** A series typed over the picked one must be picked too; the old pick is not used. */
    @Test
    public void carRetypedSeriesMustBePicked() {
        TestServer.grant(TestServer.login("13800019011"), false, 3);
        AutomobileWritingActivity activity = car();
        waitForTemplates(activity, R.id.automobileView);
        EditText series = activity.findViewById(R.id.autEditText);
        pickSuggestion(series, "卡罗", "卡罗拉");
        // setText replaces the picked value without going through the suggestion list, so the
        // earlier pick must no longer count.
        series.setText("朗逸");
        TestServer.tap(activity.findViewById(R.id.linAutBtn));
        waitForToast("请选择车系！");
    }

    /** A city typed over the picked one must be picked too; the old pick is not used. */
    @Test
    public void weatherRetypedCityMustBePicked() {
        TestServer.grant(TestServer.login("13800019014"), false, 3);
        WeatherForecastActivity activity = weather();
        waitForTemplates(activity, R.id.weatherView);
        EditText city = activity.findViewById(R.id.weaEditText);
        pickSuggestion(city, "成", "成都");
        // Same rule as the car series: retyped text needs a fresh pick.
        city.setText("上海");
        TestServer.tap(activity.findViewById(R.id.linWeatherBtn));
        waitForToast("请选择城市！");
    }
}
