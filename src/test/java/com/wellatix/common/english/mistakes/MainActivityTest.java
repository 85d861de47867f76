/*
 * Exercises MainActivity from a fully set-up start. It covers the home fragment in
 * frame_container, the five drawer entries and what each does, the back dialog, and the drawer
 * toggle's titles. It also covers re-showing home after a new intent, and closing the static
 * database and TextToSpeech on destroy. Drawer clicks go through clickDrawerEntry, which lets the
 * drawer's slide finish before reading the next started intent.
 */
package com.wellatix.common.english.mistakes;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.wellatix.common.english.mistakes.fragment.HomeFragment;
import com.wellatix.common.english.mistakes.model.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ListView drawerList;

	@Before
	public void start()
	{
		// setup() runs create, start, resume and visible, so each test begins on the shown home
		// screen.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		drawerList = activity.findViewById(R.id.list_slidermenu);
	}

	private Fragment shownFragment()
	{
		// The tests compare fragment instances from this container to tell a freshly replaced home
		// screen from the first one.
		return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
	}

	/** Lets the drawer's slide run to its end, as frames being drawn would. */
	private DrawerLayout settledDrawer()
	{
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		// Thirty steps of 20 ms give the drawer 600 ms of clock, with a computeScroll each time
		// for its scroller to reach the end. Without these steps the slide would stop midway and
		// the open state would not change.
		for (int frame = 0; frame < 30; frame++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
		return drawer;
	}

	private Intent clickDrawerEntry(int position)
	{
		// The list's item click listener gets a null view, and the position doubles as the id.
		drawerList.performItemClick(null, position, position);
		settledDrawer();
		// getNextStartedActivity consumes the intent it returns and gives null when nothing was
		// started since the last call.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsTheHomeScreenWithFiveDrawerEntries()
	{
		assertTrue(shownFragment() instanceof HomeFragment);
		assertEquals("Common English Mistakes", activity.getTitle());
		assertEquals("Home", activity.getSupportActionBar().getTitle());
		assertEquals(5, drawerList.getCount());
		String[] titles = activity.getResources().getStringArray(R.array.nav_drawer_items);
		for (int i = 0; i < 5; i++)
		{
			Category entry = (Category)drawerList.getItemAtPosition(i);
			assertEquals(titles[i], entry.getName());
			// Each entry's id must be a drawable resource, since the drawer adapter uses it as the
			// row icon.
			assertNotNull(activity.getDrawable(entry.getId()));
		}
		assertTrue(activity.getDatabasePath("english.db").exists());
		// The test fires the stored init listener with SUCCESS by hand, and the activity's
		// listener must then choose Locale.UK.
		shadowOf(MainActivity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.UK, shadowOf(MainActivity.textToSpeech).getCurrentLanguage());
	}

	@Test
	public void aRecreatedActivityRestoresTheHomeScreen()
	{
		// recreate() destroys the activity and rebuilds it from saved state, and the home fragment
		// must be in the container again.
		activity = controller.recreate().get();
		assertTrue(shownFragment() instanceof HomeFragment);
	}

	@Test
	public void homeEntryReopensTheHomeScreen()
	{
		Fragment first = shownFragment();
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		// The drawer is opened without animation and the title is changed first. That way the
		// assertions show that the click closed the drawer, reset the title to Home and replaced
		// the fragment.
		drawer.openDrawer(GravityCompat.START, false);
		activity.setTitle("Other");
		clickDrawerEntry(0);
		assertNotSame(first, shownFragment());
		assertTrue(shownFragment() instanceof HomeFragment);
		assertEquals(0, drawerList.getCheckedItemPosition());
		assertEquals("Home", activity.getSupportActionBar().getTitle());
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
	}

	@Test
	public void rateOpensTheStoreAndElseItsWebPage()
	{
		// checkActivities(true) makes startActivity throw when nothing resolves the intent. At
		// first only the web URL resolves, so the store link fails and the web page opens; once
		// the market URI resolves as well, it is the one used.
		shadowOf(activity.getApplication()).checkActivities(true);
		String id = activity.getPackageName();
		Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + id);
		Uri store = Uri.parse("market://details?id=" + id);
		// One ResolveInfo serves as the handler for each URI registered below.
		ResolveInfo handler = new ResolveInfo();
		handler.activityInfo = new ActivityInfo();
		handler.activityInfo.packageName = "browser";
		handler.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), handler);
		assertEquals(web, clickDrawerEntry(1).getData());

		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), handler);
		assertEquals(store, clickDrawerEntry(1).getData());
	}

	@Test
	public void shareOffersAChooserForTheInstallText()
	{
		Intent chooser = clickDrawerEntry(2);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Install Common English Mistakes."));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
		assertEquals("Common English Mistakes.", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void moreAppsOpensTheMakersPage()
	{
		Intent intent = clickDrawerEntry(3);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(R.string.more), intent.getDataString());
	}

	@Test
	public void exitFinishes()
	{
		clickDrawerEntry(4);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAsksBeforeFinishing()
	{
		activity.onBackPressed();
		// This is the dialog the back press built. Negative must dismiss it and leave the activity
		// running, and positive must finish the activity.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The button click posts the dismissal, so the looper is idled before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void drawerToggleOpensAndClosesTheDrawerWithItsTitles()
	{
		// android.R.id.home goes to the drawer toggle. While the drawer is open the bar shows the
		// app title, and after it closes it shows the screen title Home.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(settledDrawer().isDrawerOpen(GravityCompat.START));
		assertEquals("Common English Mistakes", activity.getSupportActionBar().getTitle());

		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertFalse(settledDrawer().isDrawerOpen(GravityCompat.START));
		assertEquals("Home", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void newIntentWithExtrasReopensTheHomeScreenOnResume()
	{
		Fragment first = shownFragment();
		Intent intent = new Intent(activity, MainActivity.class).putExtra("test", "value");
		// newIntent delivers the intent, the pause and resume let onResume act on its extras, and
		// idling runs the fragment transaction. assertSame then shows the activity kept the new
		// intent.
		controller.newIntent(intent).pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(intent, activity.getIntent());
		assertNotSame(first, shownFragment());
		assertTrue(shownFragment() instanceof HomeFragment);
	}

	@Test
	public void closingClosesTheDatabaseAndShutsTheSpeechEngineDown()
	{
		// After destroy the static speech engine must be shut down. A query on the closed
		// SQLiteDatabase throws IllegalStateException.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(MainActivity.textToSpeech).isShutdown());
		assertThrows(IllegalStateException.class, () -> MainActivity.database.getAllEntries("articles"));
	}
}
