/*
 * Shows the saved history as a list. onCreate reads every row from HistoryStore in one synchronous
 * call, gives the rows to HistoryAdapter, then hides the progress bar and shows the empty-state
 * text only when no rows came back. onStart runs the same interstitial counter as the other
 * activities.
 */
package com.renlalio.imagetotext.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.AdsHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlalio.imagetotext.R;

import recycler.DefaultAnimator;

import base.BaseActivity;

import callbacks.AdCallback;

import storage.HistoryAdapter;
import storage.HistoryStore;

import java.util.ArrayList;

import common.AdCounter;
import common.FlagStore;

public class HistoryActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public int adCounter = 0;
    public String adUnitId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        AdsHelper.getInstance().getClass();
        AdsHelper.loadBanner(this);
        FlagStore.setupHeader(this, "History", false);
        // The store is constructed with this activity before the static load call; the instance
        // itself is not kept.
        new HistoryStore(this);
        ArrayList<String[]> rows = HistoryStore.load();
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
        TextView textView = (TextView) findViewById(R.id.tvempty);
        getApplicationContext();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.recyclerView.setItemAnimator(new DefaultAnimator());
        this.recyclerView.setAdapter(new HistoryAdapter(rows));
        // Loading has already finished by this point, so the progress bar is hidden straight away;
        // zero rows makes tvempty VISIBLE, and any row at all hides it.
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.adCounter = AdCounter.getCount(getApplicationContext());
        // Same cadence as the other screens: with an interval of 3, stored counts 0, 3 and 6
        // trigger a load and restart counting at 1.
        if (this.adCounter % AdCounter.getInterval(getApplicationContext()) == 0) {
            this.adCounter = 0;
            AdCounter.putCount(1, getApplicationContext(), "showAds");
            this.adUnitId = "ca-app-pub-3940256099942544/1033173712";
            AdsHelper.getInstance().loadInterstitial(this, this.adUnitId);
        }
        this.adCounter++;
        Context applicationContext = getApplicationContext();
        AdCounter.putCount(this.adCounter, applicationContext, "showAds");
        if (!this.adUnitId.equals("")) {
            AdsHelper.getInstance().showInterstitial(this, new AdCallback(6));
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
