/*
 * Robolectric tests that wrap a real target object in a TaggedHolder and check that each holder
 * callback reaches that target: overlay events, ad loading, analytics logging, menu presenter and
 * toolbar callbacks, connection stats, constructors and search-ad URLs. Each test builds the
 * target, wraps it, calls holder methods and then reads the target's fields or its recorded
 * output. FlagRegistry.instance is a shared static, so its stored flags are cleared after every
 * test.
 */
package app.ui.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adrequest.AdRequestData;
import analytics.*;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentMenuProvider;
import builders.AdRequestBuilder;
import callback.AdLoadCallback;
import com.google.android.gms.internal.ads.*;
import connection.ConnectionTracker;
import flags.FlagRegistry;
import java.util.*;
import java.util.concurrent.*;
import menu.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import overlay.OverlayEventHandler;
import tasks.PendingSignal;
import threads.NamedThreadFactory;
import timing.Clocks;
import ui.TranslateTask;
import view.InsetsControllerApi30;
import widget.MenuPresenterImpl;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearFlags() {
        // Without this, the keep_overlay_id flag set in overlayEventsDispatchByCode would still be
        // set in later tests, because the registry outlives each test instance.
        FlagRegistry.instance.flags.stored.clear();
    }

    @Test
    public void overlayEventsDispatchByCode() throws Exception {
        OverlayEventHandler handler = new OverlayEventHandler();
        TaggedHolder holder = new TaggedHolder(handler, 0);
        // Each of these four codes sends one JSON line to handler.sent, and the asserted event
        // order follows the code order. Only 8152 carries an overlay id ("ov1"); the others pass
        // an empty id.
        for (int code : new int[] {8152, 8153, 8155, 8161}) {
            holder.onOverlayEvent(new OverlayEvent(code, code == 8152 ? "ov1" : ""));
        }
        // Code 8154 sends nothing, since sent still holds four lines below, but it stores "ov2" as
        // handler.overlayId.
        holder.onOverlayEvent(new OverlayEvent(8154, "ov2"));
        List<String> events = new ArrayList<>();
        for (String line : handler.sent) {
            events.add(new JSONObject(line).getString("event"));
        }
        assertEquals(List.of("onLMDOverlayOpened", "onLMDOverlayClicked", "onLMDOverlayClose", "onLMDOverlayFailedToOpen"), events);
        assertEquals("ov1", new JSONObject(handler.sent.get(0)).getString("overlayId"));
        // For the failed-to-open event, the error field carries the event code as a string.
        assertEquals("8161", new JSONObject(handler.sent.get(3)).getString("error"));
        assertEquals("ov2", handler.overlayId);

        // With keep_overlay_id set and an overlay marked active and open, code 8157 clears the id,
        // the active overlay and the open flag. It sends no line, so the size stays 4.
        FlagRegistry.instance.flags.stored.put("keep_overlay_id", true);
        handler.activeOverlay = new Object();
        handler.overlayOpen = true;
        holder.onOverlayEvent(new OverlayEvent(8157, "ov3"));
        assertNull(handler.overlayId);
        assertNull(handler.activeOverlay);
        assertFalse(handler.overlayOpen);
        assertEquals(4, handler.sent.size());
    }

    @Test
    public void startAdLoadGoesToBackgroundOnlyWhenBothFlagsAreTrue() throws Exception {
        // Traced below, only the middle call has both background_loader and load_in_background
        // true in the "ad_flags" prefs, and only that call runs the callback on "AdLoader-1". The
        // other two calls run it on the caller thread.
        AdRequestBuilder builder = new AdRequestBuilder(0);
        builder.extras.putString("k", "v");
        AdRequestData request = new AdRequestData(builder);
        // The callback appends the request's "k" extra to the thread name, so "/v" also shows that
        // the builder's extras reached the loaded ad.
        String caller = Thread.currentThread().getName() + "/v";
        SharedPreferences flags = context.getSharedPreferences("ad_flags", 0);
        // commit() writes synchronously, so the value is stored before startAdLoad reads the
        // prefs.
        flags.edit().putBoolean("background_loader", true).commit();
        assertEquals(caller, load(request));
        flags.edit().putBoolean("load_in_background", true).commit();
        assertEquals("AdLoader-1/v", load(request));
        flags.edit().putBoolean("background_loader", false).commit();
        assertEquals(caller, load(request));
    }

    private String load(AdRequestData request) throws Exception {
        CompletableFuture<String> heard = new CompletableFuture<>();
        TaggedHolder.startAdLoad(context, request, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                heard.complete(Thread.currentThread().getName() + "/" + ((AdLoader) ad).payload.getString("k"));
            }
        });
        // A callback that never fires fails the test with a TimeoutException after 5 seconds
        // instead of hanging it.
        return heard.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void logEventRecordsOnWorkerOrDropsWithoutAppId() {
        // A non-empty app id posts a record to the collector's worker looper, and an empty id is
        // dropped without a record.
        EventCollector collector = new EventCollector();
        TaggedHolder holder = new TaggedHolder(collector, 0);
        Bundle params = new Bundle();
        params.putString("screen", "crop");
        holder.logEvent("app-1", "open", params);
        holder.logEvent("", "dropped", params);
        // The record is posted, not run at once, so the worker looper must be idled before the
        // count is checked.
        shadowOf(collector.worker().getLooper()).idle();
        assertEquals(1, collector.events.size());
        Bundle e = collector.events.get(0);
        // The recorded bundle holds the app id under "_appId", the event name under "_name", and
        // copies of the caller's params.
        assertEquals("app-1 open crop", e.getString("_appId") + " " + e.getString("_name") + " " + e.getString("screen"));

        collector.service = new AnalyticsService();
        collector.service.logger = new AnalyticsLog("Analytics");
        // Once a service with a logger is set, a null app id writes the message below under
        // "Analytics" and still records nothing.
        holder.logEvent(null, "lost", params);
        assertEquals("AppId not known when logging event: lost", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        assertEquals(1, collector.events.size());
    }

    @Test
    public void submenusCloseTheirRootAndOnlyOtherMenusOpen() {
        // Traced below: closing the two-level submenu first calls the root's presenters with
        // all=false, and then the presenter's callback (if any) with the flag given. Closing the
        // root itself only reaches the callback.
        MenuImpl root = new MenuImpl();
        List<String> heard = new ArrayList<>();
        root.presenters.add(recorder("root", heard));
        SubMenuImpl sub = new SubMenuImpl(new SubMenuImpl(root, new RoboMenuItem()), new RoboMenuItem());
        MenuPresenterImpl presenter = new MenuPresenterImpl();
        presenter.menu = root;
        TaggedHolder holder = new TaggedHolder(presenter, 0);
        holder.onCloseMenu(sub, true);
        // With no callback set, opening a submenu returns false; once a callback is set, it
        // returns the callback's answer, and it is always false for the root menu.
        assertFalse(holder.onOpenSubMenu(sub));
        presenter.callback = recorder("cb", heard);
        holder.onCloseMenu(sub, true);
        holder.onCloseMenu(root, false);
        assertEquals(List.of("root:false", "root:false", "cb:true", "cb:false"), heard);
        assertTrue(holder.onOpenSubMenu(sub));
        assertFalse(holder.onOpenSubMenu(root));
        assertFalse(holder.onMenuItemSelected(root, new RoboMenuItem()));
        // A submenu built with a null item makes onOpenSubMenu throw NullPointerException.
        assertThrows(NullPointerException.class, () -> holder.onOpenSubMenu(new SubMenuImpl(root, null)));
    }

    private static PresenterCallback recorder(String who, List<String> heard) {
        // Records "name:flag" for each close call and accepts every submenu open.
        return new PresenterCallback() {
            @Override
            public void onCloseMenu(MenuImpl menu, boolean all) {
                heard.add(who + ":" + all);
            }

            @Override
            public boolean onOpenSubMenu(MenuImpl menu) {
                return true;
            }
        };
    }

    @Test
    public void menuModeChangePreparesProvidersUnlessOverflowShowing() {
        Toolbar toolbar = new Toolbar();
        // Two providers and two onMenuModeChange calls with no overflow popup showing give 2 × 2 =
        // 4 prepare calls. The first call has no presenter; the second has a presenter with no
        // popup.
        int[] prepared = {0};
        toolbar.mMenuHostHelper.mMenuProviders.add(new FragmentMenuProvider(() -> prepared[0]++));
        toolbar.mMenuHostHelper.mMenuProviders.add(new FragmentMenuProvider(() -> prepared[0]++));
        TaggedHolder holder = new TaggedHolder(toolbar, 0);
        holder.onMenuModeChange(null);
        toolbar.mMenuView.mPresenter = new MenuPresenterImpl();
        holder.onMenuModeChange(null);
        assertEquals(4, prepared[0]);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // showAtLocation needs the decor view of a real window; once the overflow is showing, the
        // third call prepares no provider and the count stays 4.
        toolbar.mMenuView.mPresenter.overflowPopup = new PopupWindow(new View(activity), 10, 10);
        toolbar.mMenuView.mPresenter.overflowPopup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        holder.onMenuModeChange(null);
        assertEquals(4, prepared[0]);
    }

    @Test
    public void connectionStatsRecordElapsedTime() {
        ConnectionTracker tracker = new ConnectionTracker();
        TaggedHolder holder = new TaggedHolder(tracker, 0);
        // onResult counts each status code and adds the time elapsed since the given start millis,
        // so the call started 50 ms back makes the total at least 50. onEvent stores an entry that
        // starts with "name:code:".
        holder.onResult(200, System.currentTimeMillis() - 50);
        holder.onResult(200, System.currentTimeMillis());
        holder.onEvent("connect", System.currentTimeMillis() - 20, 7);
        assertEquals(Integer.valueOf(2), tracker.stats.resultCounts.get(200));
        assertTrue(tracker.stats.totalTimeMs >= 50);
        assertTrue(tracker.stats.events.get(0).startsWith("connect:7:"));
    }

    @Test
    public void constructorsStartTheirParts() throws Exception {
        // The int constructor stores Clocks.wallTime, the thread-factory constructor stores an
        // executor whose first thread is "io-1", and the View constructor stores an
        // InsetsControllerApi30 that holds the same view.
        assertSame(Clocks.wallTime, new TaggedHolder(16).value);
        ExecutorService pool = (ExecutorService) new TaggedHolder(new NamedThreadFactory("io")).value;
        assertEquals("io-1", pool.submit(() -> Thread.currentThread().getName()).get());
        View view = new View(context);
        assertSame(view, ((InsetsControllerApi30) new TaggedHolder(view).value).view);
        PendingSignal signal = new PendingSignal();
        // onSuccess on the outer holder, built with 4, reaches the inner holder's signal and
        // brings its latch count to 0.
        new TaggedHolder(new TaggedHolder(signal, 0), 4).onSuccess(null);
        assertEquals(0, signal.source.getCount());
    }

    @Test
    public void adWebViewUrlWithAndWithoutAdData() {
        SearchAdQuery query = new SearchAdQuery();
        query.query = "cats";
        query.publisherId = "pub-1";
        query.appVersion = "3";
        query.extras.put("b", "2");
        query.extras.put("a", "x y");
        WebView webView = new WebView(context);
        // Extras follow the fixed fields sorted by key (a before b, though b was put first), and
        // their values are URL-encoded, so "x y" becomes "x%20y".
        String base = "https://127.0.0.1/search#query=cats&pubId=pub-1&mappver=3&a=x%20y&b=2";
        assertEquals(base, load(new SearchAdController(context, webView, query, CompletableFuture.completedFuture(null))));

        AdData adData = new AdData();
        String signals = Uri.encode(adData.signals.forContext(context));
        // When the future yields AdData, the URL gains "&ms=" plus the encoded signals for this
        // context.
        assertEquals(base + "&ms=" + signals, load(new SearchAdController(context, webView, query, CompletableFuture.completedFuture(adData))));

        // get fails: adData is kept; an "ms" already in the query makes the ad data fail
        SearchAdController controller = new SearchAdController(context, webView, query, CompletableFuture.failedFuture(new IllegalStateException()));
        controller.adData = adData;
        query.extras.put("ms", "old");
        // The "ms" extra sorts after "b", and the preset ad data adds no second ms; the failure is
        // logged under "Ads".
        assertEquals(base + "&ms=old", load(controller));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("Unable to process ad data")));
    }

    private static String load(SearchAdController controller) {
        // Runs the task's background step and its post-execute step in turn on the test thread,
        // then returns the URL last loaded into the shadow WebView.
        TranslateTask task = new TranslateTask(controller, 2);
        task.onPostExecute(task.doInBackground(new Object[0]));
        return shadowOf(controller.webView).getLastLoadedUrl();
    }
}
