/*
 * Hosts the home screen behind a navigation drawer and keeps the database, the text-to-speech
 * engine and an interstitial ad in static fields. onCreate prepares and opens the database, starts
 * text-to-speech and the ad load, builds five drawer entries from resource arrays, wires the
 * drawer toggle and shows the home fragment through openItem(0). Drawer clicks pass their position
 * to openItem, which either swaps a fragment into frame_container or starts an outside action such
 * as the store page, sharing or finishing. onDestroy closes the database and shuts text-to-speech
 * down, and Back asks for confirmation before finishing.
 */
package com.wellatix.common.english.mistakes;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.legacy.app.ActionBarDrawerToggle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.wellatix.common.english.mistakes.adapter.DrawerAdapter;
import com.wellatix.common.english.mistakes.database.EnglishDatabase;
import com.wellatix.common.english.mistakes.fragment.HomeFragment;
import com.wellatix.common.english.mistakes.model.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class MainActivity
	extends AppCompatActivity
{
	private CharSequence appTitle;
	private CharSequence currentTitle;
	private ActionBarDrawerToggle drawerToggle;
	private DrawerAdapter drawerAdapter;
	private ArrayList<Category> drawerItems;
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	public static InterstitialAd interstitialAd;
	/**
	 * Opened in onCreate and closed in onDestroy. Because it is static, the same reference is
	 * visible from outside this activity.
	 */
	public static EnglishDatabase database;
	private String[] navItemTitles;
	private TypedArray navItemIcons;
	/**
	 * The UK locale is applied only once the init callback reports a status other than ERROR.
	 */
	public static TextToSpeech textToSpeech;

	/**
	 * Only index 0 produces a fragment. Every other index leaves fragment null, so after its
	 * action the method logs the error line and does not change the drawer selection or the title.
	 * Indices with no case, such as 5, only log.
	 */
	private void openItem(int index)
	{
		HomeFragment fragment;

		fragment = null;
		
		switch (index)
		{
			case 0: 
				try
				{
					// Any exception from the HomeFragment constructor is swallowed, which leaves
					// fragment null.
					fragment = new HomeFragment(this);
				}
				catch (Exception ex)
				{}
				break;

			case 7: 
			case 6: 
			case 8:
			case 3:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more))));
				break;

			case 4: 
				finish();
				break;
				
			case 1: 
				// The market: scheme is tried first. If no app handles it,
				// ActivityNotFoundException is thrown and the web store URL is opened instead;
				// that second call is not guarded.
				String packageName = getPackageName();
				
				try
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
				}
				catch (ActivityNotFoundException ex)
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
				}
				break;
				
			case 2:
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, "Install " + getResources().getString(R.string.app_name) 
					+ ". you can download it from the link below. '' http://play.google.com/store/apps/details?id=" + getPackageName());
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Common English Mistakes.");
				startActivity(Intent.createChooser(shareIntent, "Share"));
				break;
		}
		
		if (fragment != null)
		{
			// commit schedules the replacement rather than running it at once. The list check,
			// selection and title update then mark the chosen drawer entry.
			FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
			fragmentManager.replace(R.id.frame_container, fragment);
			fragmentManager.commit();
			drawerList.setItemChecked(index, true);
			drawerList.setSelection(index);
			setTitle(navItemTitles[index]);
			drawerLayout.closeDrawer(drawerList);
		}
		else
			Log.e("MainActivity", "Error in creating fragment");
	}

	/**
	 * onAdFailedToLoad writes the static field directly, because nothing shadows it there.
	 * onAdLoaded must qualify it, because its parameter has the same name.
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
				MainActivity.interstitialAd = interstitialAd;
				Log.i("Intertitial", "onAdLoaded");
			}
		});
	}

    @Override
    public void onBackPressed()
	{
		// The default Back behaviour is replaced: the activity finishes only on "Yes".
		// setCancelable(false) stops Back or an outside touch from dismissing the dialog.
		DialogInterface.OnClickListener yesClick = new DialogInterface.OnClickListener()
		{
			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				finish();
			}
		};

		DialogInterface.OnClickListener noClick = new DialogInterface.OnClickListener()
		{
			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.cancel();
			}
		};
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage("Are you sure you want to exit?")
			 .setCancelable(false)
			 .setPositiveButton("Yes", yesClick)
			 .setNegativeButton("No", noClick);
		AlertDialog dialog = alert.create();
		dialog.show();
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// The toggle needs configuration changes forwarded so its indicator stays correct after
		// rotation.
		drawerToggle.onConfigurationChanged(newConfig);
	}

    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        
        loadInterstitialAd();
        
		setContentView(R.layout.activity_mainhome);
        
        database = new EnglishDatabase(this);
        
        // prepareDatabase must run before openDatabase. On IOException the message is toasted and
        // onCreate continues with whatever state the database is left in.
        try
		{
			database.prepareDatabase();
            database.openDatabase();
        } 
        catch (IOException e)
		{
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
		
		textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener()
		{
			
			// The callback reads the static field, so it relies on the assignment finishing before
			// onInit is delivered.
			public void onInit(int status)
			{
				if (status != TextToSpeech.ERROR)
                {
                    textToSpeech.setLanguage(Locale.UK);
                }
			}
		});
		
        // Both titles start as the activity title. appTitle stays fixed, while currentTitle
        // follows setTitle.
        currentTitle = appTitle = getTitle();
        navItemTitles = getResources().getStringArray(R.array.nav_drawer_items);
        navItemIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.list_slidermenu);
        drawerItems = new ArrayList<Category>();
        // Entries 0 to 4 pair each title with its icon. getResourceId returns -1 when an icon
        // entry is missing.
        drawerItems.add(new Category(navItemTitles[0], navItemIcons.getResourceId(0, -1)));
        drawerItems.add(new Category(navItemTitles[1], navItemIcons.getResourceId(1, -1)));
        drawerItems.add(new Category(navItemTitles[2], navItemIcons.getResourceId(2, -1)));
        drawerItems.add(new Category(navItemTitles[3], navItemIcons.getResourceId(3, -1)));
        drawerItems.add(new Category(navItemTitles[4], navItemIcons.getResourceId(4, -1)));
        // A TypedArray must not be read after recycle, so all five icons are taken first.
        navItemIcons.recycle();
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        drawerAdapter = new DrawerAdapter(getApplicationContext(), drawerItems);
        drawerList.setAdapter(drawerAdapter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawer);
        // Opening the drawer shows appTitle and closing it restores currentTitle.
        // invalidateOptionsMenu makes the menu be prepared again.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_drawer, R.string.app_name, R.string.app_name){

            public void onDrawerOpened(View drawerView) {
                getSupportActionBar().setTitle(appTitle);
                invalidateOptionsMenu();
            }

            public void onDrawerClosed(View drawerView) {
                getSupportActionBar().setTitle(currentTitle);
                invalidateOptionsMenu();
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);
        // Only on a fresh start. After recreation the fragment manager restores the fragment on
        // its own, and calling openItem again would replace it.
        if (savedInstanceState == null) {
            try {
                openItem(0);
            }
            catch (Exception ex)
			{}
        }
	}

	/**
	 * Returns true without adding items, so an empty menu is used.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}

	protected void onDestroy()
	{
		// The static database and text-to-speech are released before super.onDestroy.
		database.close();

		if (textToSpeech != null)
		{
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
		
		super.onDestroy();
	}

	protected void onNewIntent(Intent intent)
	{
		Log.i("BANANEALARM", "onNewIntent(), intent = "+ intent);
		
		if (intent.getExtras() != null)
		{
			String value = intent.getExtras().getString("test");
			Log.i("BANANEALARM", "in onNewIntent = " + value);
		}
		
		super.onNewIntent(intent);

		// Without setIntent, getIntent in onResume would still return the original intent and miss
		// the new extras.
		setIntent(intent);
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toggle consumes home-button taps to open or close the drawer.
		if (drawerToggle.onOptionsItemSelected(item))
			return true;

		return super.onOptionsItemSelected(item);
	}

	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// Runs after state restore, so the drawer indicator matches whether the drawer is open.
		drawerToggle.syncState();
	}

	public boolean onPrepareOptionsMenu(Menu menu)
	{
		return super.onPrepareOptionsMenu(menu);
	}
	
	protected void onResume()
	{
		super.onResume();
		
		// While the current intent carries any extras, every resume reopens the home fragment.
		if (getIntent().getExtras() != null)
		{
			Log.i("BANANEALARM", "extras: " + getIntent().getExtras());
			openItem(0);
		}
	}

	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	/**
	 * Overridden so currentTitle is stored; onDrawerClosed restores it after the drawer showed
	 * appTitle.
	 */
	public void setTitle(CharSequence title)
	{
		currentTitle = title;
		getSupportActionBar().setTitle(currentTitle);
	}

	private class DrawerItemClickListener
		implements ListView.OnItemClickListener
	{
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// The list position is used directly as the openItem index, so the drawer order must
			// match its cases: 1 rate, 2 share, 3 more, 4 exit.
			openItem(position);
		}
	}

}
