/*
 * Shows a searchable list of languages, each with a flag bitmap, for picking a translation source
 * or target. onCreate reads the flag images under the assets folder flags and pairs each, by
 * position, with the entries of LanguageData's names, codes and speechCodes arrays to build
 * LanguageItem objects. It then hands that list to a LanguageAdapter whose mode is the intent's
 * openFrom value. The header shows the saved language and flag for the side being chosen, read
 * from LanguagePrefs and FlagStore. onStart shares a count kept in AdCounter with the other
 * screens to decide when to load and show an interstitial.
 */
package com.renlalio.imagetotext.Activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.AdsHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.renlalio.imagetotext.R;

import ui.LanguageData;
import ui.SearchTextWatcher;
import ui.SelectLanguageClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import translator.ui.LanguageAdapter;

import model.LanguageItem;

import prefs.LanguagePrefs;
import common.AdCounter;
import common.FlagStore;

import callbacks.AdCallback;

public class SelectLanguageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Snapshot of the final items, filled after the removals in onCreate; the adapter holds
     * flagItems itself, not this list.
     */
    public final ArrayList languageList = new ArrayList<>();
    /**
     * LanguageItem objects built in onCreate; this same list object is given to the adapter, so
     * any later change to it changes what the adapter holds.
     */
    public final ArrayList flagItems = new ArrayList<>();
    public TextView titleView, emptyView, selectLangView;
    public EditText searchEditText;
    public ImageView searchIcon, flagView;
    public LanguageAdapter languageAdapter;
    public RecyclerView recyclerView;
    /**
     * Local copy of the shared count that AdCounter stores under showAds, rewritten on every
     * onStart.
     */
    public int counter = 0;
    /**
     * Ad unit id; it stays empty until onStart first decides to load an interstitial, and only a
     * non-empty id lets onStart call showInterstitial.
     */
    public String id = "";

    /**
     * Toggles search mode with the one search view: the title's visibility is the only state
     * consulted, so the same tap opens the field when the title shows and closes it otherwise.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_view) { // if back view is pressed, activity finishes
            finish();
        } else if (v.getId() == R.id.search_view) {
            if (titleView.getVisibility() == View.VISIBLE) { // if the title is shown
                titleView.setVisibility(View.GONE); // the title is removed
                searchEditText.setVisibility(View.VISIBLE); // the search edittext is shown
                searchIcon.setImageResource(R.drawable.ic_baseline_close_24); // the search icon is changed to X
            } else { // if the title is not shown
                titleView.setVisibility(View.VISIBLE); // the title is shown
                searchEditText.getText().clear(); // clear the searchquery
                searchEditText.setVisibility(View.GONE); // the search edittext is removed
                searchIcon.setImageResource(R.drawable.ic_baseline_search_24); // the X button now becomes the search icon
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language); // set the activity_select_language layout being the page shown
        AdsHelper.getInstance();
        AdsHelper.loadBanner(this);// initialize the views
        recyclerView = findViewById(R.id.rv_lang);
        selectLangView = findViewById(R.id.tv_selectLang);

        // click listener on the search icon i.e search_view
        searchIcon = findViewById(R.id.search_view);
        searchIcon.setOnClickListener(new SelectLanguageClickListener(this, 0));
        titleView = findViewById(R.id.title_view);
        emptyView = findViewById(R.id.tv_empty);
        searchEditText = findViewById(R.id.et_view);
        findViewById(R.id.back_view).setOnClickListener(new SelectLanguageClickListener(this, 1));
        flagView = (ImageView) findViewById(R.id.iv_flag);
        titleView.setText("Select Language");
        titleView.setSelected(true);
        // Three parallel arrays: index i of names, codes and speechCodes describes the same
        // language.
        ArrayList arrayList = new ArrayList(Arrays.asList(LanguageData.names));
        ArrayList arrayList2 = new ArrayList(Arrays.asList(LanguageData.codes));
        ArrayList arrayList3 = new ArrayList(Arrays.asList(LanguageData.speechCodes));

        // Starts as an empty array, so a failed asset listing leaves no flags and the loop below
        // builds no items.
        String[] list = new String[0];
        try {
            list = getAssets().list("flags");
        } catch (IOException e2) {
            e2.printStackTrace();
        }


        ArrayList arrayList4 = new ArrayList(Arrays.asList(list));
        // Pairs the i-th asset file, in the order getAssets().list returns, with the i-th name,
        // speech code and code; for the third file i is 2, and the item takes names[2],
        // speechCodes[2] and codes[2].
        for (int i = 0; i < arrayList4.size(); i++) {
            LanguageItem languageItem = new LanguageItem();
            // try-with-resources closes each stream; if opening or decoding fails the item is not
            // added, but i still advances, so later files keep their own indices into the arrays.
            try (InputStream flagStream = getAssets().open("flags/" + ((String) arrayList4.get(i)))) {
                languageItem.flag = BitmapFactory.decodeStream(flagStream);
                languageItem.name = String.valueOf(arrayList.get(i));
                languageItem.speechCode = String.valueOf(arrayList3.get(i));
                languageItem.code = String.valueOf(arrayList2.get(i));
                flagItems.add(languageItem);
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            Log.e("fnskf", "Flag-------->>>>>   " + ((String) arrayList4.get(i)) + " , " + i);

        }
        for (int i2 = 0; i2 < flagItems.size(); i2++) {
            Log.e("fnskf", ((LanguageItem) flagItems.get(i2)).name + ", " + i2);
            Log.e("fnskf", ((LanguageItem) flagItems.get(i2)).code + ", " + i2);
            Log.e("fnskf", ((LanguageItem) flagItems.get(i2)).speechCode + ", " + i2);
            Log.e("fnskf", String.valueOf(((LanguageItem) flagItems.get(i2)).flag));
        }
        ArrayList arrayList5 = new ArrayList(Arrays.asList(LanguageData.names));
        int openFrom = getIntent().getIntExtra("openFrom", 0);

        // One-shot flag in FlagStore: it is cleared here and drops the first item once, whichever
        // side is being chosen.
        if (FlagStore.removeFirstFlag) {
            FlagStore.removeFirstFlag = false;
            flagItems.remove(0);
        }

        // openFrom 1000 selects the source side; any other value, including the default 0 when the
        // extra is absent, selects the target side. The value "0000" under a flag key means no
        // flag has been saved, so a bundled drawable is shown in place of FlagStore.loadFlag.
        if (openFrom == 1000) {
            selectLangView.setText(LanguagePrefs.instance.getString(this, "translateFrom"));
            // FLAG --> translateFrom
            if (LanguagePrefs.instance.getString(this, "flagLangFrom").equals("0000")) {
                flagView.setImageResource(R.drawable.flag_0);
            } else {
                flagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangFrom"));
            }
        } else {
            selectLangView.setText(LanguagePrefs.instance.getString(this, "translateTo"));
            if (LanguagePrefs.instance.getString(this, "flagLangTo").equals("0000")) {
                flagView.setImageResource(R.drawable.bengali_india);
            } else {
                flagView.setImageBitmap(FlagStore.loadFlag(this, "flagLangTo"));
            }
            // The target side always drops the first item, so with removeFirstFlag also set two
            // items are removed; each remove(0) needs a non-empty list.
            flagItems.remove(0);
        }

        languageList.addAll(flagItems);
        // The adapter's fields are set directly before it is attached: the items list, this
        // activity, and openFrom as its mode.
        LanguageAdapter languageAdapter2 = new LanguageAdapter();
        languageAdapter2.languages = flagItems;
        languageAdapter2.activity = this;
        languageAdapter2.mode = openFrom;
        languageAdapter = languageAdapter2;
        recyclerView.setAdapter(languageAdapter2);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Reads the shared count; when it is a multiple of the interval, the stored count is reset to
     * 1 and an interstitial is loaded, then the count is incremented and written back. With
     * interval 3, a stored 2 becomes 3 with no ad, while a stored 3 loads an ad and writes 1.
     * Because id keeps its value, every later onStart of this instance also calls
     * showInterstitial.
     */
    @Override
    public final void onStart() {
        super.onStart();
        counter = AdCounter.getCount(getApplicationContext()); // load the current number of clicks
        if(counter % AdCounter.getInterval(getApplicationContext())==0) {
            counter = 0;
            AdCounter.putCount(1, this.getApplicationContext(), "showAds");
            id = "ca-app-pub-3940256099942544/1033173712";
            AdsHelper.getInstance().loadInterstitial(this, id);
        }
        counter++;
        AdCounter.putCount(counter, this.getApplicationContext(), "showAds");
        if (!id.equals("")) AdsHelper.getInstance().showInterstitial(SelectLanguageActivity.this, new AdCallback(6));
    }

    /**
     * Back finishes this screen, the same as the back view in onClick.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

}
