/*
 * Finds the launcher activity through the package manager instead of naming a class, and builds it
 * with the launcher intent. The fixed 360 x 640 dp xhdpi configuration and native graphics mode
 * give real pixels, so the decor view can be drawn into a bitmap. The printed lines come from the
 * drawer adapter, the home pair's text views and each topic tile's first child.
 */
package com.wellatix.common.english.mistakes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android's launcher does, prints what its first screen shows and writes a
 * screenshot to target/screen.png. Not part of the test suite: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		// setPackage limits the MAIN plus LAUNCHER match to this app, and the result's
		// activityInfo.name is the class to start.
		String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		intent.setClassName(context, name);
		// asSubclass turns the manifest name into an Activity class, and throws ClassCastException
		// if the name refers to something else.
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
		// Idling runs work posted to the main thread during setup before any text is read.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Title: " + ((AppCompatActivity)activity).getSupportActionBar().getTitle());
		ListView drawer = activity.findViewById(R.id.list_slidermenu);
		// Each row is built through the adapter with no recycled view, so every entry prints, not
		// only those laid out on screen.
		for (int i = 0; i < drawer.getCount(); i++)
			System.out.println("Drawer: " + drawer.getAdapter().getView(i, null, drawer).<TextView>findViewById(R.id.title).getText());
		System.out.println("Wrong: " + activity.<TextView>findViewById(R.id.textView_random_wrong).getText());
		System.out.println("Right: " + activity.<TextView>findViewById(R.id.textView_random_right).getText());
		for (int id : new int[] {R.id.relativeArticle, R.id.relativeGeneral, R.id.relativeInterview, R.id.relativeMeting, R.id.relativeVowel, R.id.relativeWriting})
			System.out.println("Topic: " + ((TextView)activity.<ViewGroup>findViewById(id).getChildAt(0)).getText());

		View screen = activity.getWindow().getDecorView();
		// At xhdpi (density 2) the 360 x 640 dp screen is 720 x 1280 px, and the bitmap takes the
		// decor view's laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, because FileOutputStream does not create missing
		// directories.
		try (FileOutputStream out = new FileOutputStream("target/screen.png"))
		{
			// PNG is lossless, so the quality value of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}
}
