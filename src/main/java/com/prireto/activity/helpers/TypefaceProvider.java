package com.prireto.activity.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

/**
 * Class to load fonts
 */
public class TypefaceProvider 
{
	    /** Constant TYPEFACE_FOLDER. */
		private static final String TYPEFACE_FOLDER = "fonts";

		/** Cache of loaded typefaces, keyed by file name. */
		private static Hashtable<String , Typeface> sTypeFaces = new Hashtable<String , Typeface>(10);

		/**
		 * Gets the type face.
		 *
		 * @param context the context
		 * @param typefaceFileName the typeface name required
		 * @return the typeface to be returned
		 */
		public static Typeface getTypeFace(Context context, String typefaceFileName)
		{
			// Returns null when the file name is null; otherwise each file is loaded from assets
			// at most once while it stays cached.
			Typeface tempTypeface = null;
			if(typefaceFileName != null) {
				tempTypeface = sTypeFaces.get(typefaceFileName);
				// A cache miss reads the asset; a name that is not under the fonts folder makes
				// createFromAsset throw instead of returning null.
				if (tempTypeface == null) {
					// Create the path string based on the assets font folder and provided font name
					String fontPath = TYPEFACE_FOLDER + "/" + typefaceFileName;
					tempTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
					Log.i("TAG", tempTypeface.toString() + "Path : " + fontPath);// Save font in HashTable
					// The cache is static, so typefaces live for the whole process and are shared
					// by every caller.
					sTypeFaces.put(typefaceFileName, tempTypeface);
				}
			}
			return tempTypeface;
		}

}
