/*
 * Robolectric tests that call helpers through TaggedHolder and related classes and check what each
 * call is expected to produce. They cover executor lookup, WebView darkening support, consent
 * strings, request bodies, scheduler defaults, permission results, trim paths, status guard insets
 * and log routing. Some tests change global state: the darkening test resets SDK_INT and the
 * static feature set in finally, and the log tests clear ShadowLog before they read it.
 */
package app.ui.util;

import com.google.firebase.annotations.concurrent.*;
import com.google.firebase.components.*;
import static org.junit.Assert.*;

import analytics.AnalyticsComponent;
import analytics.AnalyticsLog;
import analytics.ConsentSource;
import analytics.ConsentType;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Insets;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.JsonWriter;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentManager;
import com.renlalio.imagetotext.R;
import delegate.DecorDelegate;
import executor.ExecutorProvider;
import inject.InstanceProvider;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.Executor;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import priority.Priority;
import scheduling.SchedulerConfig;
import scheduling.SchedulingFlag;
import shapes.TrimPathContent;
import timing.EventClock;
import view.WindowInsetsWrapper;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    @Test
    public void executorProviderWrapsQualifiedExecutor() {
        Map<Qualified, Object> map = new HashMap<>();
        Class<?>[] qualifiers = {Background.class, Blocking.class, Lightweight.class, UiThread.class};
        Executor[] executors = new Executor[4];
        for (int i = 0; i < 4; i++) {
            executors[i] = Runnable::run;
            map.put(new Qualified(qualifiers[i], Executor.class), executors[i]);
        }
        ComponentContainer container = new ComponentContainer(map);
        // Kinds 0 to 3 are expected to resolve the executors registered under Background,
        // Blocking, Lightweight and UiThread, in that order.
        for (int kind = 0; kind < 4; kind++) {
            assertSame(executors[kind], ((ExecutorCoroutineDispatcher) new ExecutorProvider(kind).create(container)).getExecutor());
        }
        // Any other kind, here 9, is expected to fall back to the UiThread executor.
        assertSame(executors[3], ((ExecutorCoroutineDispatcher) new ExecutorProvider(9).create(container)).getExecutor());
        // With no executor registered, creating a dispatcher is expected to throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> ExecutorProvider.backgroundExecutor.create(new ComponentContainer(new HashMap<>())));
    }

    @Test
    public void algorithmicDarkeningNeedsWebViewFeatureAndVersion() {
        AlgorithmicDarkeningSupport support = new AlgorithmicDarkeningSupport();
        // Under the runner's default SDK level the framework path is expected to report support.
        assertTrue(support.isSupportedByFramework());
        // Sets the static feature set directly; an empty set stands for a WebView without the
        // feature.
        ApiFeatureCheck.webViewFeatures = new HashSet<>();
        assertFalse(support.isSupportedByWebView());
        ApiFeatureCheck.webViewFeatures.add("ALGORITHMIC_DARKENING");
        assertTrue(support.isSupportedByWebView());
        // At API 28 neither path is expected to report support while no WebView package is set,
        // even though the feature is listed.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertFalse(support.isSupportedByFramework());
            assertFalse(support.isSupportedByWebView());
            PackageInfo info = new PackageInfo();
            ShadowWebView.setCurrentWebViewPackage(info);
            // The package version is expected to reach major 105 from a leading number. 104.0
            // fails, 105.0.1 passes, and v105 fails because it does not start with a digit.
            info.versionName = "104.0";
            assertFalse(support.isSupportedByWebView());
            info.versionName = "105.0.1";
            assertTrue(support.isSupportedByWebView());
            info.versionName = "v105";
            assertFalse(support.isSupportedByWebView());
        } finally {
            // Restores global state so later tests see API 35 and no forced feature set.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
            ApiFeatureCheck.webViewFeatures = null;
        }
    }

    @Test
    public void consentStringHasOneCodePerType() {
        TaggedHolder holder = new TaggedHolder(25);
        // A fresh holder built with 25 is expected to print 1, then a dash for each of the four
        // unset types.
        assertEquals("1----", holder.toString());
        holder.setConsent(ConsentType.AD_USER_DATA, ConsentSource.MANIFEST);
        // Code -30 is expected to map to TCF and 30 to INITIALIZATION, while the type set directly
        // keeps MANIFEST.
        holder.setConsentFromCode(ConsentType.AD_STORAGE, -30);
        holder.setConsentFromCode(ConsentType.ANALYTICS_STORAGE, 30);
        // After the leading 1 the slots follow AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA and
        // AD_PERSONALIZATION; the last stays unset here.
        assertEquals("1" + ConsentSource.TCF.code + ConsentSource.INITIALIZATION.code + ConsentSource.MANIFEST.code + "-", holder.toString());
        // Each call overwrites the AD_PERSONALIZATION slot at index 4. -20 and 0 are expected to
        // give API, -10 MANIFEST and 5 UNSET.
        int[] codes = {-20, 0, -10, 5};
        ConsentSource[] sources = {ConsentSource.API, ConsentSource.API, ConsentSource.MANIFEST, ConsentSource.UNSET};
        for (int i = 0; i < codes.length; i++) {
            holder.setConsentFromCode(ConsentType.AD_PERSONALIZATION, codes[i]);
            assertEquals(sources[i].code, holder.toString().charAt(4));
        }
    }

    /**
     * writeTo is called between beginObject and endObject, so it writes members of an open object.
     * The text is then parsed and its params member returned.
     */
    private static JSONObject bodyJson(byte[] body) throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        new TaggedHolder(body, 0).writeTo(writer);
        writer.endObject();
        writer.close();
        return new JSONObject(out.toString()).getJSONObject("params");
    }

    @Test
    public void requestBodyIsBase64BelowLimitElseDigest() throws Exception {
        JSONObject small = bodyJson("abc".getBytes());
        // Small bodies are expected inline as Base64 with default flags, which end the text with a
        // newline, next to their byte length.
        assertEquals("YWJj\n", small.getString("body"));
        assertEquals(3, small.getInt("bodylength"));
        // 10000 zero bytes are expected to exceed the inline limit, so the body is left out and
        // only a digest and the length are written.
        byte[] big = new byte[10000];
        JSONObject large = bodyJson(big);
        assertFalse(large.has("body"));
        String base64 = android.util.Base64.encodeToString(big, 0);
        // The digest is expected over the Base64 text, not the raw bytes, printed as 32 lowercase
        // hex digits with leading zeros kept.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(base64.getBytes("UTF-8"));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), large.getString("bodydigest"));
        assertEquals(10000, large.getInt("bodylength"));
    }

    @Test
    public void schedulerConfigCoversAllPriorities() {
        EventClock clock = () -> 5L;
        // The holder wraps a provider of the clock; get is expected to build a config holding that
        // very clock instance.
        SchedulerConfig config = (SchedulerConfig) new TaggedHolder((InstanceProvider) () -> clock, 0).get();
        assertSame(clock, config.clock);
        // Every Priority value is expected to have an entry.
        assertEquals(EnumSet.allOf(Priority.class), config.values.keySet());
        // DEFAULT is expected to wait 30000 ms and HIGHEST 1000 ms; VERY_LOW should require device
        // idle while DEFAULT requires nothing.
        assertEquals(30000L, config.values.get(Priority.DEFAULT).delta);
        assertEquals(1000L, config.values.get(Priority.HIGHEST).delta);
        assertEquals(Collections.singleton(SchedulingFlag.DEVICE_IDLE), config.values.get(Priority.VERY_LOW).flags);
        assertTrue(config.values.get(Priority.DEFAULT).flags.isEmpty());
        // A provider that returns null is expected to make get throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new TaggedHolder((InstanceProvider) () -> null, 0).get());
    }

    @Test
    public void permissionResultTakesOldestPendingRequest() {
        FragmentManager manager = new FragmentManager();
        TaggedHolder holder = new TaggedHolder(manager, 0);
        Map<String, Boolean> grants = Collections.singletonMap("android.permission.CAMERA", true);
        // Clears captured logs so the first FragmentManager entry comes from the next call.
        ShadowLog.clear();
        // With no pending request, a result is expected only to log that no permissions were
        // requested.
        holder.onActivityResult(grants);
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").get(0).msg.startsWith("No permissions were requested"));
        // Requests queue oldest first: gone has no active fragment, while known is put into the
        // active store.
        manager.mLaunchedFragments.add(new FragmentManager.LaunchedFragmentInfo("gone"));
        manager.mLaunchedFragments.add(new FragmentManager.LaunchedFragmentInfo("known"));
        manager.mFragmentStore.active.put("known", new Object());
        // Two results use up both queued requests. The one for gone logs the unknown fragment
        // message and the one for known logs nothing, leaving two entries and an empty queue.
        holder.onActivityResult(grants);
        holder.onActivityResult(grants);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        assertEquals(2, logs.size());
        assertEquals("Permission request result delivered for unknown Fragment gone", logs.get(1).msg);
        assertTrue(manager.mLaunchedFragments.isEmpty());
    }

    /**
     * Trims a 100-unit horizontal line with the holder's trim paths and returns the x of each
     * approximated point.
     */
    private static float[] trimmed(float start, float end, float offset) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(100, 0);
        // The list holds a visible trim, a null entry and a hidden full-length trim; the results
        // checked below match the first one alone.
        TaggedHolder holder = new TaggedHolder(20);
        ((ArrayList) holder.value).add(new TrimPathContent(start, end, offset, false));
        ((ArrayList) holder.value).add(null);
        ((ArrayList) holder.value).add(new TrimPathContent(0, 1, 0, true));
        holder.applyTrimPaths(path);
        float[] points = path.approximate(0.5f);
        // approximate yields fraction, x and y triples, so every third value from index 1 is an x.
        float[] xs = new float[points.length / 3];
        for (int i = 0; i < xs.length; i++) {
            xs[i] = points[i * 3 + 1];
        }
        return xs;
    }

    @Test
    public void trimPathKeepsOffsetRangeAndWraps() {
        // Start 25 and end 75 percent with a 90 degree offset, a quarter turn, shift the kept part
        // by 25 units, so it runs from 50 to 100.
        float[] xs = trimmed(25, 75, 90);
        assertEquals(50f, xs[0], 0.01f);
        assertEquals(100f, xs[xs.length - 1], 0.01f);
        boolean sawStart = false;
        // Start 50 and end 100 shifted by 25 give 75 to 125. The part past the end wraps to 0 to
        // 25, so every x is at most 25 or at least 75, and one point lies at the start.
        for (float x : trimmed(50, 100, 90)) {
            assertTrue(x <= 25.01f || x >= 74.99f);
            sawStart |= x < 0.01f;
        }
        assertTrue(sawStart);
    }

    @Test
    public void statusGuardTakesTopInset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reports no local insets and passes the input on, so the full top inset of 50 reaches the
        // delegate.
        FrameLayout subDecor = new FrameLayout(activity) {
            @Override
            public WindowInsets computeSystemWindowInsets(WindowInsets in, Rect outLocalInsets) {
                outLocalInsets.setEmpty();
                return in;
            }
        };
        View modeView = new View(activity);
        // The action mode view spans the width and is 40 units tall.
        subDecor.addView(modeView, new FrameLayout.LayoutParams(-1, 40));
        activity.setContentView(subDecor);
        DecorDelegate delegate = new DecorDelegate();
        delegate.context = activity;
        delegate.subDecor = subDecor;
        delegate.actionModeView = modeView;
        TaggedHolder holder = new TaggedHolder(delegate, 0);
        // A top inset of 50 and a bottom inset of 10.
        WindowInsetsWrapper in = new WindowInsetsWrapper(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 10)).build());

        // With the action mode view visible and not overlaid, the top inset is expected to be used
        // up. It becomes the view's top margin and the height of a visible status guard added to
        // subDecor, while the bottom 10 passes through.
        WindowInsetsWrapper out = holder.onApplyWindowInsets(subDecor, in);
        assertEquals(0, out.systemWindowInsetTop());
        assertEquals(10, out.systemWindowInsetBottom());
        assertEquals(50, ((FrameLayout.LayoutParams) modeView.getLayoutParams()).topMargin);
        View guard = delegate.statusGuard;
        assertEquals(View.VISIBLE, guard.getVisibility());
        assertEquals(50, guard.getLayoutParams().height);
        assertSame(subDecor, guard.getParent());
        assertEquals(activity.getColor(R.color.abc_decor_view_status_guard), ((ColorDrawable) guard.getBackground()).getColor());

        // In overlay mode the top inset of 50 is expected to pass through to the caller unchanged.
        delegate.overlayActionMode = true;
        assertEquals(50, holder.onApplyWindowInsets(subDecor, in).systemWindowInsetTop());
        // Once the action mode view is gone, the guard is expected to hide and the margin to drop
        // back to 0.
        modeView.setVisibility(View.GONE);
        assertEquals(50, holder.onApplyWindowInsets(subDecor, in).systemWindowInsetTop());
        assertEquals(View.GONE, guard.getVisibility());
        assertEquals(0, ((FrameLayout.LayoutParams) modeView.getLayoutParams()).topMargin);
    }

    @Test
    public void logAtLevelPicksStreamAndFormatsArgs() {
        // Log tag T; the local and service streams are expected to add -local and -service to it.
        TaggedHolder holder = new TaggedHolder(new AnalyticsComponent(new AnalyticsLog("T")), 0);
        ShadowLog.clear();
        holder.logAtLevel(Log.DEBUG, "d", Collections.emptyList(), false, false);
        holder.logAtLevel(Log.INFO, "i", Arrays.asList("a", 2), false, false);
        holder.logAtLevel(Log.VERBOSE, "v", Arrays.asList("a", "b", "c"), false, false);
        // The unknown level 99 is expected to log at verbose, priority 2.
        holder.logAtLevel(99, "x", Collections.singletonList(1), false, true);
        // Errors and warnings are expected to route by the two flags. With the first set they go
        // to T-service; otherwise the second keeps them on T, and with neither they go to T-local.
        // The other levels shown use T.
        holder.logAtLevel(Log.ERROR, "e", Collections.emptyList(), false, true);
        holder.logAtLevel(Log.WARN, "w", Collections.emptyList(), false, true);
        holder.logAtLevel(Log.ERROR, "le", Collections.emptyList(), false, false);
        holder.logAtLevel(Log.WARN, "lw", Collections.emptyList(), false, false);
        holder.logAtLevel(Log.ERROR, "se", Collections.emptyList(), true, false);
        holder.logAtLevel(Log.WARN, "sw", Collections.emptyList(), true, true);
        // Each line is the tag, numeric priority and message; arguments follow a colon, joined by
        // commas.
        String[] expected = {"T 3 d", "T 4 i: a, 2", "T 2 v: a, b, c", "T 2 x: 1", "T 6 e", "T 5 w",
                "T-local 6 le", "T-local 5 lw", "T-service 6 se", "T-service 5 sw"};
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(expected.length, logs.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], logs.get(i).tag + " " + logs.get(i).type + " " + logs.get(i).msg);
        }
    }
}
