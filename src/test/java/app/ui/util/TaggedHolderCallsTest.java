package app.ui.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import analytics.EventCollector;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.y_2;
import com.google.android.gms.internal.ads.fb_2;
import com.google.android.gms.internal.ads.tu0;
import connection.ConnectionTracker;
import flags.FlagRegistry;
import g3.h_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import menu.MenuImpl;
import menu.PresenterCallback;
import menu.SubMenuImpl;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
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
import x3.i_2;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearFlags() {
        FlagRegistry.instance.flags.stored.clear();
    }

    @Test
    public void overlayEventsDispatchByCode() throws Exception {
        OverlayEventHandler handler = new OverlayEventHandler();
        TaggedHolder holder = new TaggedHolder(handler, 0);
        holder.onOverlayEvent(new tu0(8152, "ov1"));
        holder.onOverlayEvent(new tu0(8153, ""));
        holder.onOverlayEvent(new tu0(8155, null));
        holder.onOverlayEvent(new tu0(8161, null));
        holder.onOverlayEvent(new tu0(8154, "ov2"));
        assertEquals(4, handler.sent.size());
        JSONObject opened = new JSONObject(handler.sent.get(0));
        assertEquals("onLMDOverlayOpened", opened.getString("event"));
        assertEquals("ov1", opened.getString("overlayId"));
        assertEquals("onLMDOverlayClicked", new JSONObject(handler.sent.get(1)).getString("event"));
        assertEquals("onLMDOverlayClose", new JSONObject(handler.sent.get(2)).getString("event"));
        JSONObject failed = new JSONObject(handler.sent.get(3));
        assertEquals("onLMDOverlayFailedToOpen", failed.getString("event"));
        assertEquals("8161", failed.getString("error"));
        assertEquals("ov2", handler.overlayId);

        FlagRegistry.instance.flags.stored.put("keep_overlay_id", true);
        handler.activeOverlay = new Object();
        handler.overlayOpen = true;
        holder.onOverlayEvent(new tu0(8157, "ov3"));
        assertNull(handler.overlayId);
        assertNull(handler.activeOverlay);
        assertFalse(handler.overlayOpen);
        assertEquals(4, handler.sent.size());
    }

    @Test
    public void logEventRecordsOnWorkerOrDropsWithoutAppId() {
        EventCollector collector = new EventCollector();
        TaggedHolder holder = new TaggedHolder(collector, 0);
        Bundle params = new Bundle();
        params.putString("screen", "crop");
        holder.logEvent("app-1", "open", params);
        shadowOf(collector.worker().getLooper()).idle();
        assertEquals(1, collector.events.size());
        Bundle event = collector.events.get(0);
        assertEquals("app-1", event.getString("_appId"));
        assertEquals("open", event.getString("_name"));
        assertEquals("crop", event.getString("screen"));

        holder.logEvent("", "dropped", params);
        shadowOf(collector.worker().getLooper()).idle();
        assertEquals(1, collector.events.size());
        // TODO with service: error line
    }

    @Test
    public void closingSubmenuClosesRootThenTellsCallback() {
        MenuImpl root = new MenuImpl();
        List<String> heard = new ArrayList<>();
        root.presenters.add(recorder("root", heard, false));
        SubMenuImpl sub = new SubMenuImpl(new SubMenuImpl(root, new RoboMenuItem()), new RoboMenuItem());
        MenuPresenterImpl presenter = new MenuPresenterImpl();
        presenter.menu = root;
        TaggedHolder holder = new TaggedHolder(presenter, 0);
        holder.onCloseMenu(sub, true);
        presenter.callback = recorder("cb", heard, true);
        holder.onCloseMenu(sub, true);
        holder.onCloseMenu(root, false);
        assertEquals(List.of("root:false", "root:false", "cb:true", "cb:false"), heard);
    }

    @Test
    public void openSubMenuForwardsOnlyOtherMenus() {
        MenuImpl root = new MenuImpl();
        MenuPresenterImpl presenter = new MenuPresenterImpl();
        presenter.menu = root;
        TaggedHolder holder = new TaggedHolder(presenter, 0);
        SubMenuImpl sub = new SubMenuImpl(root, new RoboMenuItem());
        assertFalse(holder.onOpenSubMenu(sub));
        presenter.callback = recorder("cb", new ArrayList<>(), true);
        assertTrue(holder.onOpenSubMenu(sub));
        assertFalse(holder.onOpenSubMenu(root));
        assertFalse(holder.onMenuItemSelected(root, new RoboMenuItem()));
        assertThrows(NullPointerException.class, () -> holder.onOpenSubMenu(new SubMenuImpl(root, null)));
    }

    @Test
    public void menuModeChangePreparesProvidersUnlessOverflowShowing() {
        Toolbar toolbar = new Toolbar();
        int[] prepared = {0};
        toolbar.e0.x.add(new y_2(() -> prepared[0]++));
        toolbar.e0.x.add(new y_2(() -> prepared[0]++));
        TaggedHolder holder = new TaggedHolder(toolbar, 0);
        holder.onMenuModeChange(null);
        toolbar.v.O = new MenuPresenterImpl();
        holder.onMenuModeChange(null);
        assertEquals(4, prepared[0]);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupWindow popup = new PopupWindow(new View(activity), 10, 10);
        popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        toolbar.v.O.overflowPopup = popup;
        holder.onMenuModeChange(null);
        assertEquals(4, prepared[0]);
    }

    @Test
    public void connectionStatsRecordElapsedTime() {
        ConnectionTracker tracker = new ConnectionTracker();
        TaggedHolder holder = new TaggedHolder(tracker, 0);
        holder.c(200, System.currentTimeMillis() - 50);
        holder.c(200, System.currentTimeMillis());
        holder.p("connect", System.currentTimeMillis() - 20, 7);
        assertEquals(Integer.valueOf(2), tracker.stats.resultCounts.get(200));
        assertTrue(tracker.stats.totalTimeMs >= 50 && tracker.stats.totalTimeMs < 5000);
        assertTrue(tracker.stats.events.get(0).startsWith("connect:7:"));
    }

    @Test
    public void constructorsStartTheirParts() throws Exception {
        assertEquals(Object.class, new TaggedHolder(7).value.getClass());
        assertSame(Clocks.wallTime, new TaggedHolder(16).value);
        assertTrue(Math.abs(Clocks.wallTime.now() - System.currentTimeMillis()) < 1000);
        AtomicReference<String> name = new AtomicReference<>();
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) new TaggedHolder(new NamedThreadFactory("io")).value;
        pool.submit(() -> name.set(Thread.currentThread().getName())).get();
        assertEquals("io-1", name.get());
        View view = new View(context);
        InsetsControllerApi30 controller = (InsetsControllerApi30) new TaggedHolder(view).value;
        assertSame(view, controller.view);
        PendingSignal signal = new PendingSignal();
        new TaggedHolder(new TaggedHolder(signal, 0), 4).onSuccess(null);
        assertEquals(0, signal.source.getCount());
    }

    @Test
    public void adWebViewUrlWithAndWithoutAdData() {
        h_2 query = new h_2();
        query.d = "cats";
        query.a = "pub-1";
        query.f_2 = "3";
        query.c_2.put("b", "2");
        query.c_2.put("a", "x y");
        WebView webView = new WebView(context);
        i_2 controller = new i_2(context, webView, query, CompletableFuture.completedFuture(null));
        String base = "https://127.0.0.1/search#query=cats&pubId=pub-1&mappver=3&a=x%20y&b=2";
        run(controller);
        assertEquals(base, shadowOf(webView).getLastLoadedUrl());

        fb_2 adData = new fb_2();
        String signals = adData.b.c(context);
        controller = new i_2(context, webView, query, CompletableFuture.completedFuture(adData));
        run(controller);
        assertEquals(base + "&ms=" + signals, shadowOf(webView).getLastLoadedUrl());

        CompletableFuture failed = new CompletableFuture();
        failed.completeExceptionally(new IllegalStateException("no signals"));
        controller = new i_2(context, webView, query, failed);
        controller.C = adData;
        query.c_2.put("ms", "old");
        run(controller);
        assertEquals(base.replace("b=2", "b=2&ms=old"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("Unable to process ad data")));
    }

    private static void run(i_2 controller) {
        TranslateTask task = new TranslateTask(controller, 2);
        task.onPostExecute(task.doInBackground(new Object[0]));
    }

    private static PresenterCallback recorder(String who, List<String> heard, boolean opens) {
        return new PresenterCallback() {
            @Override
            public void onCloseMenu(MenuImpl menu, boolean all) {
                heard.add(who + ":" + all);
            }

            @Override
            public boolean onOpenSubMenu(MenuImpl menu) {
                return opens;
            }
        };
    }
}
