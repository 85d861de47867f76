/*
 * Shows the Example rows of one database table, named by the "TABLE" intent extra, in a list with
 * a banner ad underneath. onCreate starts an interstitial load, sets the title, inflates the
 * layout, shows the banner, reads every entry from the table and hands them to showRecords.
 * Pressing the action-bar home button shows the interstitial if it has loaded, then finishes the
 * activity.
 */
package com.wellatix.common.english.mistakes;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.wellatix.common.english.mistakes.adapter.ExplainAdapter;
import com.wellatix.common.english.mistakes.database.EnglishDatabase;
import com.wellatix.common.english.mistakes.model.Example;

import java.util.List;

public class ExplainationActivity
	extends AppCompatActivity
{
	private InterstitialAd interstitialAd;
    private ListView listView;
    private List<Example> records;
    /**
     * Static, so it outlives this activity instance and is replaced each time showRecords receives
     * a non-empty list.
     */
    public static ExplainAdapter adapter;

	/**
	 * An empty list shows a "Record not found!" toast and leaves the ListView without an adapter.
	 * A null list would throw on size().
	 */
	private void showRecords(List<Example> records)
	{
		if (records.size() > 0)
		{
			adapter = new ExplainAdapter(this, records);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
				}
			});
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Record not found!", Toast.LENGTH_SHORT).show();
		}
	}
    
    /**
     * The load is asynchronous, so interstitialAd stays null until onAdLoaded runs, and a failure
     * sets it back to null.
     */
    public void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback()
		{
			@Override
			public void onAdFailedToLoad(LoadAdError adError)
			{
				Log.i("Intertitial", adError.getMessage());
				interstitialAd = null;
			}

			@Override
			public void onAdLoaded(InterstitialAd interstitialAd)
			{
				// The qualified name is needed because the callback parameter shadows the field.
				ExplainationActivity.this.interstitialAd = interstitialAd;
				Log.i("Intertitial", "onAdLoaded");
			}
		});
	}

    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        
        loadInterstitialAd();
        
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Callers must supply the "TABLE" extra. Without it tableName is null and toUpperCase
        // throws. The same value also chooses the table to read below.
        String tableName = getIntent().getStringExtra("TABLE");
        actionBar.setTitle(tableName.toUpperCase());
        
       	// Views only exist after inflation, so every findViewById call must come after this line.
       	setContentView(R.layout.activity_explaination);

		LinearLayout layout = findViewById(R.id.l_ad);
		final String adMobUnit = getResources().getString(R.string.admob_banner);
        
        AdBannerHelper.showBannerAd(this, layout, adMobUnit);
        
        listView = findViewById(R.id.listview);
        // The database is opened, fully read and closed before display, so the list works only on
        // the returned records.
        EnglishDatabase database = new EnglishDatabase(this);
        database.openDatabase();
        records = database.getAllEntries(tableName);
        database.close();
        showRecords(records);
	}

    public void onPause() {
		super.onPause();
	}

    
    public void onDestroy()
	{
	 	super.onDestroy();
	}

	public void onResume()
	{
		super.onResume();
	}


	public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		int id = menuItem.getItemId();
		
		if (id == android.R.id.home)
		{
			// The activity finishes on home either way; show is only attempted when a loaded ad is
			// already held.
			if (interstitialAd != null)
				interstitialAd.show(this);
			else
				Log.d("TAG", "The interstitial ad wasn't ready yet.");

			finish();
			return true;
		}
		
		return super.onOptionsItemSelected(menuItem);
	}

}
