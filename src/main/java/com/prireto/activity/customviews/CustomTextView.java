/*
 * Gives each instance the typeface that TypefaceProvider returns for FONT. The only constructor is
 * the one used when a layout inflates the view.
 */
package com.prireto.activity.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prireto.activity.helpers.TypefaceProvider;

/**
 * TextView in the app's own font
 */
public class CustomTextView extends TextView
{
    public static final String FONT = "DejaVuSans.ttf";

    public CustomTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setTypeface(TypefaceProvider.getTypeFace(context, FONT));
    }
}
