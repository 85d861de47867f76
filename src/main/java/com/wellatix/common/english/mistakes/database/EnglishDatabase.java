package com.wellatix.common.english.mistakes.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wellatix.common.english.mistakes.model.Example;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The examples shipped in assets/english.db: one table a topic, each row a wrong and a right
 * sentence.
 */
public class EnglishDatabase
{
	private static final String NAME = "english.db";

	private final Context context;
	private SQLiteDatabase database;

	public EnglishDatabase(Context context)
	{
		this.context = context;
	}

	/**
	 * Copies the shipped database to the app's database folder on the first start; a copy already
	 * there is kept.
	 */
	public void prepareDatabase() throws IOException
	{
		File file = context.getDatabasePath(NAME);

		if (file.exists())
			return;

		file.getParentFile().mkdirs();

		try (InputStream in = context.getAssets().open(NAME); OutputStream out = new FileOutputStream(file))
		{
			byte[] buffer = new byte[8192];

			for (int read; (read = in.read(buffer)) > 0; )
				out.write(buffer, 0, read);
		}
	}

	public void openDatabase()
	{
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public void close()
	{
		if (database != null)
			database.close();
	}

	/**
	 * The table is one of the app's fixed topic names.
	 */
	public List<Example> getAllEntries(String table)
	{
		return read(database.rawQuery("SELECT wrong, right FROM " + table, null));
	}

	public Example getRandomEntry(String table)
	{
		return read(database.rawQuery("SELECT wrong, right FROM " + table + " ORDER BY RANDOM() LIMIT 1", null)).get(0);
	}

	private static List<Example> read(Cursor cursor)
	{
		List<Example> examples = new ArrayList<Example>();

		while (cursor.moveToNext())
		{
			Example example = new Example();
			example.setWrong(cursor.getString(0));
			example.setRight(cursor.getString(1));
			examples.add(example);
		}

		cursor.close();
		return examples;
	}
}
