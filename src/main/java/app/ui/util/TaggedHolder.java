/*
 * Adapts one wrapped object to many unrelated callback interfaces. The int kind chooses what the
 * single-argument constructor puts into value and which branch onSuccess and toString take. Most
 * other methods cast value to the type they need, so each holder must be created with a value that
 * matches the callbacks it will receive, or the cast throws ClassCastException. The roles cover ad
 * loading, analytics logging and consent, menu and toolbar callbacks, layout edge measurement,
 * window inset handling, JSON writing of a request body, scheduler configuration and item
 * animations.
 */
package app.ui.util;

import adutil.AdExecutors;
import adutil.Hashing;
import adutil.JsonPayloads;
import adutil.JsonWritable;

import analytics.AnalyticsComponent;
import analytics.AnalyticsLog;
import analytics.AnalyticsService;
import analytics.ConsentSource;
import analytics.ConsentType;
import analytics.EventCollector;
import analytics.EventLogger;
import analytics.LevelMap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentMenuProvider;
import androidx.recyclerview.widget.ItemHolderInfo;
import androidx.recyclerview.widget.RecyclerView;

import callback.AdLoadCallback;

import clock.TimeSource;

import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdLoader;
import com.google.android.gms.internal.ads.ConnectionListener;
import com.google.android.gms.internal.ads.LogStream;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.renlalio.imagetotext.Activity.CropActivity;
import com.renlalio.imagetotext.Activity.TranslatorActivity;
import com.renlalio.imagetotext.R;

import component.LoggingComponent;

import connection.ConnectionTracker;

import delegate.DecorDelegate;

import enums.EnumOrdinals;

import events.LogEventTask;

import flags.FlagRegistry;

import geometry.PathHelper;
import geometry.PathUtils;

import graphics.InsetValues;

import handlers.MainHandlerCallback;

import inject.InstanceProvider;

import insets.ViewInsetsController;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import menu.MenuCallback;
import menu.MenuImpl;
import menu.PresenterCallback;
import menu.SubMenuImpl;

import ocr.RecognizedText;

import overlay.DeferredAdTask;
import overlay.OverlayEventHandler;

import priority.Priority;

import recycler.BoundsCallback;
import recycler.DefaultAnimator;
import recycler.ItemHolder;
import recycler.ItemLayoutParams;
import recycler.LayoutManagerBase;

import adrequest.AdRequestData;

import res.ColorResources;

import scheduling.ConfigValue;
import scheduling.SchedulerConfig;
import scheduling.SchedulingFlag;

import shapes.TrimPathContent;

import tasks.PendingSignal;
import tasks.SuccessListener;

import threads.NamedThreadFactory;

import timing.Clocks;
import timing.EventClock;

import view.InsetsApi20;
import view.InsetsBuilder;
import view.InsetsBuilderApi20;
import view.InsetsBuilderApi29;
import view.InsetsBuilderApi30;
import view.InsetsControllerApi30;
import view.InsetsListener;
import view.RootInsetsApi23;
import view.ViewCompatState;
import view.WindowInsetsWrapper;

import widget.MenuPresenterImpl;
import widget.ViewUtilsApi29;
import widget.ViewUtilsCompat;

public final class TaggedHolder implements androidx.activity.result.ActivityResultCallback, SuccessListener, JsonWritable, InsetsListener, PresenterCallback, MenuCallback, InstanceProvider, BoundsCallback, EventLogger, ConnectionListener {
    public static TaggedHolder instance;
    /**
     * Fixed at construction; it is 17 for the view and insets-controller constructors, 23 for the
     * thread-pool constructor and 25 for the consent-map constructor.
     */
    public final int kind;
    public Object value;

    /**
     * Kind 7 stores a plain Object and creates a main-looper Handler with a MainHandlerCallback
     * bound to this holder, without keeping the handler; 16 stores the wall clock; 20 an empty
     * list, the shape applyTrimPaths expects; 24 an empty LinkedHashSet; 25 an empty EnumMap keyed
     * by ConsentType, used by the consent methods and toString; any other kind gets an empty
     * ConcurrentHashMap.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                value = new Object();
                new Handler(Looper.getMainLooper(), new MainHandlerCallback(this, 0));
                break;
            case 16:
                TimeSource timeSource = Clocks.wallTime;
                value = timeSource;
                break;
            case 20:
                value = new ArrayList();
                break;
            case 24:
                value = new LinkedHashSet();
                break;
            case 25:
                value = new EnumMap(ConsentType.class);
                break;
            default:
                value = new ConcurrentHashMap();
                new AtomicInteger(0);
                break;
        }
    }

    /**
     * Leaves value null until a caller assigns it, so any callback that reads through value before
     * then fails.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public TaggedHolder(View view) {
        this.kind = 17;
        ViewInsetsController controller;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(view);
            controller = controllerApi30;
            controllerApi30.view = view;
        } else {
            controller = new ViewInsetsController(view);
        }
        value = controller;
    }

    public TaggedHolder(WindowInsetsController insetsController) {
        this.kind = 17;
        InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(null);
        controllerApi30.controller = insetsController;
        value = controllerApi30;
    }

    /**
     * Stores any object under any kind without checking; a mismatch shows up only when a callback
     * casts value.
     */
    public TaggedHolder(Object v, int kind) {
        this.kind = kind;
        value = v;
    }

    /**
     * A cached pool: no core threads and no upper limit, idle threads end after 60 seconds, and
     * the SynchronousQueue holds no tasks, so each submission runs on an idle thread or on a newly
     * created one.
     */
    public TaggedHolder(NamedThreadFactory threadFactory) {
        kind = 23;
        value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * this(25) first installs an empty map, which is then replaced by a fresh EnumMap filled from
     * the argument, so later setConsent calls change the copy and not the caller's map.
     */
    public TaggedHolder(EnumMap<ConsentType, ConsentSource> map) {
        this(25);
        value = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        ((EnumMap) value).putAll(map);
    }

    /**
     * The stored flags are loaded before either flag is read. The request goes to the background
     * executor as a DeferredAdTask only when both BACKGROUND_LOADER and LOAD_IN_BACKGROUND are
     * true; otherwise an AdLoader for the request payload is created and started from the calling
     * thread.
     */
    public static void startAdLoad(Context context, AdRequestData request, AdLoadCallback listener) {
        AdFlag.loadStored(context);
        if (((Boolean) AdFlag.BACKGROUND_LOADER.get()).booleanValue() && ((Boolean) FlagRegistry.instance.flags.read(AdFlag.LOAD_IN_BACKGROUND)).booleanValue()) {
            AdExecutors.background.execute(new DeferredAdTask(context, request, listener, 12));
        } else {
            new AdLoader(context, request.payload).load(listener);
        }
    }

    /**
     * value must be an EventCollector. A null or empty appId is never posted: the error goes to
     * the service's logger when a service exists, and the event is dropped silently when it does
     * not. Otherwise a LogEventTask carrying this holder and the arguments is posted to the
     * collector's worker.
     */
    @Override
    public void logEvent(String appId, String name, Bundle params) {
        if (TextUtils.isEmpty(appId)) {
            AnalyticsService service = ((EventCollector) this.value).service;
            if (service != null) {
                AnalyticsService.ensureInitialized(service.logger);
                service.logger.error.log(name, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((EventCollector) this.value).worker().post(new LogEventTask(this, appId, name, params));
    }

    /**
     * For a submenu, the whole root menu is closed with false before the presenter's callback, if
     * set, is told; value must be a MenuPresenterImpl.
     */
    @Override
    public void onCloseMenu(MenuImpl menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuImpl) {
            ((SubMenuImpl) menu).parentMenu.rootMenu().close(false);
        }
        PresenterCallback callback = ((MenuPresenterImpl) value).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Records the milliseconds elapsed since startTimeMs with the code; a start of 1000 and a
     * clock reading of 1250 record 250.
     */
    @Override
    public void onResult(int code, long startTimeMs) {
        ((ConnectionTracker) value).stats.recordResult(code, System.currentTimeMillis() - startTimeMs);
    }

    /**
     * Right edge of the usable area of a LayoutManagerBase value: width 1080 and right padding 32
     * give 1048.
     */
    @Override
    public int parentEnd() {
        LayoutManagerBase layoutManager = (LayoutManagerBase) value;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    /**
     * Branches on kind, not on the type of obj.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            // value is another holder whose value is a PendingSignal; obj is ignored and only the
            // signal fires.
            case 4:
                ((PendingSignal) ((TaggedHolder) value).value).source.signal();
                return;
            // A CropActivity receives recognized text. Non-empty text opens TranslatorActivity
            // with it under the extra "text" and finishes the crop screen; empty text only shows a
            // toast, so the user stays on the crop screen.
            case 11:
                RecognizedText recognizedText = (RecognizedText) obj;
                CropActivity cropActivity = (CropActivity) value;
                cropActivity.getClass();
                if (recognizedText.text.length() > 0) {
                    Intent intent = new Intent(cropActivity, TranslatorActivity.class);
                    intent.putExtra("text", recognizedText.text);
                    cropActivity.startActivity(intent);
                    cropActivity.finish();
                    return;
                }
                Toast.makeText(cropActivity.getApplicationContext(), "No Text Found", Toast.LENGTH_SHORT).show();
                return;
            // Every other kind: obj is a language code for a TranslatorActivity. "und" is the BCP
            // 47 code for an undetermined language, and in that case selectedText keeps its
            // earlier value.
            default:
                String str = (String) obj;
                TranslatorActivity translatorActivity = (TranslatorActivity) value;
                translatorActivity.getClass();
                if (!str.equals("und")) {
                    Log.i("jfhskd", "Language: " + str);
                    translatorActivity.selectedText = str;
                    return;
                }
                Log.i("jfhskd", "Can't identify language.");
                return;
        }
    }

    /**
     * value must be a byte array. The body is Base64 encoded in every case; below 10000 raw bytes
     * the encoded text is written as body, otherwise only an MD5 digest of that encoded text, and
     * nothing at all when the digest is null. bodylength is always the raw byte count, so a
     * 12000-byte body yields bodydigest plus bodylength 12000.
     */
    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        Object payload = JsonPayloads.defaultPayload;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) value;
        int length = body.length;
        String encodeToString = Base64.encodeToString(body, Base64.DEFAULT);
        // Large bodies are written as an MD5 digest instead of the full content.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = Hashing.digest(encodeToString, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * Builds a SchedulerConfig from the clock supplied by the wrapped provider and one ConfigValue
     * per priority: DEFAULT gets 30000 and 86400000 (one day in milliseconds) with no flags,
     * HIGHEST gets 1000 and one day, VERY_LOW gets one day for both values and the DEVICE_IDLE
     * flag.
     */
    @Override
    public Object get() {
        EventClock clock = (EventClock) ((InstanceProvider) value).get();
        HashMap map = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(defaultPriority, new ConfigValue(30000L, 86400000L, defaultFlags));
        Priority highestPriority = Priority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(highestPriority, new ConfigValue(1000L, 86400000L, highestFlags));
        Priority veryLowPriority = Priority.VERY_LOW;
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        SchedulingFlag[] veryLowFlagList = {SchedulingFlag.DEVICE_IDLE};
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(veryLowFlagList)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        map.put(veryLowPriority, new ConfigValue(86400000L, 86400000L, veryLowFlags));
        // The clock is checked only after the map is built, so a null provider result fails with
        // the property message.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Three priorities are configured here; if Priority declares more constants, this throws
        // IllegalStateException instead of returning a partial config.
        if (map.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulerConfig(clock, map);
    }

    /**
     * obj maps each requested permission to whether it was granted. It is turned into parallel
     * arrays where true becomes 0 and false becomes -1, the platform values for granted and
     * denied, so {CAMERA=true, RECORD_AUDIO=false} gives [0, -1] in the map's iteration order.
     */
    @Override
    public void onActivityResult(Object obj) {
        Map<String, Boolean> map = (Map) obj;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList(map.values());
        int[] grantResults = new int[grants.size()];
        for (int index = 0; index < grants.size(); index++) {
            grantResults[index] = ((Boolean) grants.get(index)).booleanValue() ? 0 : -1;
        }
        FragmentManager fragmentManager = (FragmentManager) value;
        // pollFirst removes the oldest pending launch record, so each result consumes one entry;
        // an empty queue or a fragment no longer in the store is only logged as a warning.
        FragmentManager.LaunchedFragmentInfo launchedInfo = fragmentManager.mLaunchedFragments.pollFirst();
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String str = launchedInfo.mWho;
        if (fragmentManager.mFragmentStore.findFragmentByWho(str) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
        }
    }

    /**
     * value must be a list of TrimPathContent. Entries are applied to the same path from last to
     * first, skipping null and hidden ones; start 25, end 75 and offset 90 become the fractions
     * 0.25, 0.75 and 0.25.
     */
    public void applyTrimPaths(Path path) {
        ArrayList contents = (ArrayList) value;
        for (int index = contents.size() - 1; index >= 0; index--) {
            TrimPathContent trimPath = (TrimPathContent) contents.get(index);
            PathHelper helper = PathUtils.helper;
            // Start and end are percentages, the offset is in degrees.
            if (trimPath != null && !trimPath.hidden) {
                PathUtils.applyTrimPath(path, trimPath.start.floatValue() / 100.0F, trimPath.end.floatValue() / 100.0F, trimPath.offset.floatValue() / 360.0F);
            }
        }
    }

    /**
     * Always returns false, so selection is never consumed here.
     */
    @Override
    public boolean onMenuItemSelected(MenuImpl menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Returns false for the presenter's own menu; any other menu is treated as a SubMenuImpl and
     * the decision goes to the callback, which gives false when there is no callback.
     */
    @Override
    public boolean onOpenSubMenu(MenuImpl menu) {
        MenuPresenterImpl presenter = (MenuPresenterImpl) value;
        if (menu == presenter.menu) {
            return false;
        }
        ((SubMenuImpl) menu).item.getClass();
        PresenterCallback callback = presenter.callback;
        return callback != null && callback.onOpenSubMenu(menu);
    }

    /**
     * Left edge including the item's decoration inset and left margin: left 100, inset 8 and
     * margin 16 give 76.
     */
    @Override
    public int childStart(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((LayoutManagerBase) value).getClass();
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - marginLayoutParams.leftMargin;
    }

    /**
     * value must be a Toolbar. While its overflow menu is showing nothing happens; otherwise,
     * including when the menu view has no presenter, each registered menu provider's host prepares
     * its menu again.
     */
    @Override
    public void onMenuModeChange(MenuImpl menu) {
        Toolbar toolbar = (Toolbar) value;
        MenuPresenterImpl presenter = toolbar.mMenuView.mPresenter;
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (FragmentMenuProvider provider : toolbar.mMenuHostHelper.mMenuProviders) {
                provider.host.prepareMenu();
            }
        }
    }

    @Override
    public View childAt(int index) {
        return ((LayoutManagerBase) value).getChildAt(index);
    }

    /**
     * Left padding of the layout manager, the counterpart of parentEnd.
     */
    @Override
    public int parentStart() {
        return ((LayoutManagerBase) value).getPaddingLeft();
    }

    /**
     * Passes the code, the milliseconds elapsed since startTimeMs and the name str, with null for
     * the two other fields.
     */
    @Override
    public void onEvent(String str, long startTimeMs, int code) {
        ((ConnectionTracker) value).stats.recordEvent(code, System.currentTimeMillis() - startTimeMs, null, null, str);
    }

    /**
     * Right edge including decoration inset and right margin: right 500, inset 8 and margin 16
     * give 524.
     */
    @Override
    public int childEnd(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((LayoutManagerBase) value).getClass();
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + marginLayoutParams.rightMargin;
    }

    /**
     * value must be a DecorDelegate. The action mode bar's margins follow the system window
     * insets, a status guard view is created, sized and shown or hidden, the top inset may be
     * consumed, and the result goes through the view's own inset dispatch.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        boolean showGuard;
        int guardLeft;
        int guardRight;
        int layoutChanged;
        WindowInsetsWrapper result = insets;
        // d1 keeps the incoming top inset and d2 the top inset to pass on; they differ only when a
        // shown guard takes the top inset.
        int d1 = insets.systemWindowInsetTop();
        DecorDelegate delegate = (DecorDelegate) this.value;
        delegate.getClass();
        int d2 = insets.systemWindowInsetTop();
        View actionModeView = delegate.actionModeView;
        // Without an action mode view that has margin params, nothing is measured and the guard is
        // hidden further down.
        if (actionModeView == null || !(actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            showGuard = false;
        } else {
            ViewGroup.MarginLayoutParams modeParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            if (delegate.actionModeView.isShown()) {
                // The two scratch rectangles are allocated once and reused on later passes.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = new Rect();
                    delegate.tempRect2 = new Rect();
                }
                Rect insetsRect = delegate.tempRect1;
                Rect localInsets = delegate.tempRect2;
                insetsRect.set(insets.systemWindowInsetLeft(), insets.systemWindowInsetTop(), insets.systemWindowInsetRight(), insets.systemWindowInsetBottom());
                ViewGroup subDecor = delegate.subDecor;
                // Adjusts insetsRect to what the sub decor would keep. Below API 29 the hidden
                // View.computeFitSystemWindows is looked up once by reflection; initialized is set
                // before the lookup so a failed lookup is not retried, and without the method
                // insetsRect keeps the raw insets.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean initialized = ViewUtilsCompat.initialized;
                    ViewUtilsApi29.computeFitSystemWindows(subDecor, insetsRect, localInsets);
                } else {
                    if (!ViewUtilsCompat.initialized) {
                        ViewUtilsCompat.initialized = true;
                        try {
                            Class<?>[] parameterTypes = {Rect.class, Rect.class};
                            Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes);
                            ViewUtilsCompat.fitSystemWindowsMethod = declaredMethod;
                            if (!declaredMethod.isAccessible()) {
                                ViewUtilsCompat.fitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException unused) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = ViewUtilsCompat.fitSystemWindowsMethod;
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localInsets);
                        } catch (Exception e2) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e2);
                        }
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup subDecorGroup = delegate.subDecor;
                WeakHashMap viewStates = ViewCompatState.viewMap;
                // The guard's side margins follow the root window insets, or 0 when the sub decor
                // has none.
                WindowInsetsWrapper rootInsets = RootInsetsApi23.getRootWindowInsets(subDecorGroup);
                if (rootInsets == null) {
                    guardLeft = 0;
                } else {
                    guardLeft = rootInsets.systemWindowInsetLeft();
                }
                if (rootInsets == null) {
                    guardRight = 0;
                } else {
                    guardRight = rootInsets.systemWindowInsetRight();
                }
                // Margins are written only when they change, and layoutChanged records whether
                // setLayoutParams is needed, so unchanged insets cause no new layout request.
                if (modeParams.topMargin == top && modeParams.leftMargin == left && modeParams.rightMargin == right) {
                    layoutChanged = 0;
                } else {
                    modeParams.topMargin = top;
                    modeParams.leftMargin = left;
                    modeParams.rightMargin = right;
                    layoutChanged = 1;
                }
                Context context = delegate.context;
                // A guard view fills the area behind the status bar above the action mode bar.
                if (top > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = new View(context);
                    delegate.statusGuard.setVisibility(View.GONE);
                    // Full width (-1 is MATCH_PARENT), as tall as the top margin, with gravity 51,
                    // which is Gravity.TOP | Gravity.LEFT; the guard starts GONE and is added as
                    // the last child.
                    FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(-1, modeParams.topMargin, 51);
                    guardParams.leftMargin = guardLeft;
                    guardParams.rightMargin = guardRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, guardParams);
                } else {
                    // An existing guard is resized only when its height or side margins differ;
                    // with a top of 0 its height becomes 0.
                    View statusGuard = delegate.statusGuard;
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams currentGuardParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                        if (currentGuardParams.height != modeParams.topMargin || currentGuardParams.leftMargin != guardLeft || currentGuardParams.rightMargin != guardRight) {
                            currentGuardParams.height = modeParams.topMargin;
                            currentGuardParams.leftMargin = guardLeft;
                            currentGuardParams.rightMargin = guardRight;
                            delegate.statusGuard.setLayoutParams(currentGuardParams);
                        }
                    }
                }
                View guard = delegate.statusGuard;
                showGuard = guard != null;
                // The color is chosen only while the guard is not yet VISIBLE. The light status bar
                // flag picks the light guard color.
                if (showGuard && guard.getVisibility() != View.VISIBLE) {
                    View guardView = delegate.statusGuard;
                    guardView.setBackgroundColor(ColorResources.getColor(context, (guardView.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ? R.color.abc_decor_view_status_guard_light : R.color.abc_decor_view_status_guard));
                }
                // For a non-overlay action mode the shown guard takes the top inset, so the value
                // passed on becomes 0; an overlay action mode keeps it.
                if (!delegate.overlayActionMode && showGuard) {
                    d2 = 0;
                }
            } else {
                // Action mode view not shown: its top margin is reset to 0 and the guard will be
                // hidden.
                layoutChanged = 0;
                showGuard = false;
                if (modeParams.topMargin != 0) {
                    modeParams.topMargin = 0;
                    layoutChanged = 1;
                }
            }
            if (layoutChanged != 0) {
                delegate.actionModeView.setLayoutParams(modeParams);
            }
        }
        // Runs even without an action mode view, so an existing guard is hidden in that case.
        View currentGuard = delegate.statusGuard;
        if (currentGuard != null) {
            // VISIBLE when shown, otherwise GONE.
            currentGuard.setVisibility(showGuard ? View.VISIBLE : View.GONE);
        }
        // When the top inset was consumed, the insets are rebuilt with only the top replaced,
        // using the builder for the API level: left 0, top 63, right 0, bottom 126 become 0, 0, 0,
        // 126.
        if (d1 != d2) {
            int insetLeft = insets.systemWindowInsetLeft();
            int insetRight = insets.systemWindowInsetRight();
            int insetBottom = insets.systemWindowInsetBottom();
            InsetsBuilder builder;
            if (Build.VERSION.SDK_INT >= 30) {
                builder = new InsetsBuilderApi30(insets);
            } else if (Build.VERSION.SDK_INT >= 29) {
                builder = new InsetsBuilderApi29(insets);
            } else {
                builder = new InsetsBuilderApi20(insets);
            }
            builder.setSystemWindowInsets(InsetValues.of(insetLeft, d2, insetRight, insetBottom));
            result = builder.build();
        }
        WeakHashMap viewMap = ViewCompatState.viewMap;
        // The insets go through the view's own handling; if it changes them, the changed insets
        // are wrapped and returned. When no platform insets are available, result is returned
        // without dispatch.
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets appliedInsets = InsetsApi20.dispatchApplyInsets(view, platformInsets);
            if (!appliedInsets.equals(platformInsets)) {
                result = WindowInsetsWrapper.wrap(view, appliedInsets);
            }
        }
        return result;
    }

    /**
     * value must be the EnumMap of a consent holder; a later put for the same type replaces the
     * earlier source.
     */
    public void setConsent(ConsentType type, ConsentSource source) {
        ((EnumMap) value).put(type, source);
    }

    /**
     * Kind 25 encodes consent as "1" followed by each type's source code in ConsentType
     * declaration order, with UNSET for types never set, so the output covers every type. Other
     * kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 25:
                StringBuilder sb = new StringBuilder("1");
                ConsentType[] values = ConsentType.values();
                for (ConsentType type : values) {
                    ConsentSource source = (ConsentSource) ((EnumMap) value).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION and every other
     * code to UNSET, then stores the result for the type.
     */
    public void setConsentFromCode(ConsentType type, int code) {
        ConsentSource source;
        if (code == -30) {
            source = ConsentSource.TCF;
        } else if (code != -20) {
            if (code != -10) {
                if (code != 0) {
                    if (code != 30) {
                        source = ConsentSource.UNSET;
                    } else {
                        source = ConsentSource.INITIALIZATION;
                    }
                } else {
                    source = ConsentSource.API;
                }
            } else {
                source = ConsentSource.MANIFEST;
            }
        } else {
            source = ConsentSource.API;
        }
        ((EnumMap) value).put(type, source);
    }

    /**
     * value must be an OverlayEventHandler.
     */
    public void onOverlayEvent(OverlayEvent event) {
        OverlayEventHandler handler = (OverlayEventHandler) this.value;
        int code = event.code;
        handler.getClass();
        String str = event.overlayId;
        // A non-empty overlay id is stored before the code is examined unless KEEP_OVERLAY_ID is
        // set, so code 8157 clears it again right after.
        if (!TextUtils.isEmpty(str) && !((Boolean) FlagRegistry.instance.flags.read(AdFlag.KEEP_OVERLAY_ID)).booleanValue()) {
            handler.overlayId = str;
        }
        // 8152, 8153 and 8155 dispatch opened, clicked and close events with empty parameters;
        // 8160 to 8162 dispatch a failure with the code as text, so 8161 sends error "8161"; any
        // other code except 8157 is ignored.
        if (code == 8152) {
            HashMap hashMap = new HashMap();
            handler.dispatchEvent("onLMDOverlayOpened", hashMap);
        } else if (code == 8153) {
            HashMap hashMap2 = new HashMap();
            handler.dispatchEvent("onLMDOverlayClicked", hashMap2);
        } else if (code != 8155) {
            if (code != 8157) {
                if (code != 8160 && code != 8161 && code != 8162) {
                    return;
                }
                HashMap hashMap3 = new HashMap();
                hashMap3.put("error", String.valueOf(code));
                handler.dispatchEvent("onLMDOverlayFailedToOpen", hashMap3);
                return;
            }
            // 8157 dispatches nothing and only resets the handler's overlay state.
            handler.overlayId = null;
            handler.activeOverlay = null;
            handler.overlayOpen = false;
        } else {
            HashMap hashMap4 = new HashMap();
            handler.dispatchEvent("onLMDOverlayClose", hashMap4);
        }
    }

    /**
     * value must be an AnalyticsComponent. The level is mapped through LevelMap to an index that
     * chooses the stream: 1 debug, 2 error, 3 warning, 4 info, anything else verbose.
     */
    public void logAtLevel(int level, String message, List args, boolean service, boolean remote) {
        int index = LevelMap.levelIndex[EnumOrdinals.ordinal(level)];
        LoggingComponent component = (AnalyticsComponent) value;
        LogStream stream;
        switch (index) {
            case 1:
                stream = component.logger().debug;
                break;
            case 2: {
                AnalyticsLog log = component.logger();
                // For errors and warnings, service takes precedence; otherwise remote false picks
                // the local stream and remote true the general one.
                if (service) {
                    stream = log.serviceError;
                    break;
                }
                if (!remote) {
                    stream = log.localError;
                    break;
                }
                stream = log.error;
                break;
            }
            case 3: {
                AnalyticsLog log = component.logger();
                if (service) {
                    stream = log.serviceWarning;
                    break;
                }
                if (!remote) {
                    stream = log.localWarning;
                    break;
                }
                stream = log.warning;
                break;
            }
            case 4:
                stream = component.logger().info;
                break;
            default:
                stream = component.logger().verbose;
                break;
        }
        // Up to three arguments are passed on with the message.
        int size = args.size();
        // One or two arguments go before the message and three after it; zero or more than three
        // log the message alone, so [a, b] becomes log(a, b, message).
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    stream.log(message);
                    return;
                }
                stream.log(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            stream.log(args.get(0), args.get(1), message);
            return;
        }
        stream.log(args.get(0), message);
    }

    /**
     * value must be a RecyclerView. The holder is made non-recyclable before any animation is
     * queued.
     */
    public void animateChange(ItemHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) value;
        recyclerView.getClass();
        holder.setIsRecyclable(false);
        DefaultAnimator animator = recyclerView.mItemAnimator;
        boolean started;
        // A changed position animates a move, such as top 100 to 200; without pre-layout info or
        // with the same position, the holder is reset, made fully transparent and queued as a
        // pending addition, which always counts as started.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            started = animator.animateItemMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(holder);
            started = true;
        }
        // postAnimationRunner() is called only when something was queued.
        if (started) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * value must be a RecyclerView. The holder is taken out of the scrap and registered as an
     * animating view before it is made non-recyclable.
     */
    public void animateMove(ItemHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) value;
        recyclerView.mRecycler.unscrapView(holder);
        recyclerView.addAnimatingView(holder);
        holder.setIsRecyclable(false);
        DefaultAnimator animator = recyclerView.mItemAnimator;
        animator.getClass();
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        View itemView = holder.itemView;
        // Without post-layout info, the view's current left and top are the target.
        int left = postInfo == null ? itemView.getLeft() : postInfo.left;
        boolean started = true;
        int top = postInfo == null ? itemView.getTop() : postInfo.top;
        // An invalid holder or an unchanged position is reset and queued as a pending removal,
        // which counts as started.
        if (holder.isInvalid() || (fromX == left && fromY == top)) {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
        } else {
            // Otherwise the view is laid out at its target with its size kept before the move is
            // animated: from 0, 0 to 0, 300 with height 120 lays it out from top 300 to 420.
            itemView.layout(left, top, itemView.getWidth() + left, itemView.getHeight() + top);
            started = animator.animateItemMove(holder, fromX, fromY, left, top);
        }
        if (started) {
            recyclerView.postAnimationRunner();
        }
    }
}
