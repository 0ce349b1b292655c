package model;

import android.graphics.Bitmap;

/** A row of the language picker: the language's name, flag, speech code and translate code. */
public class LanguageItem {
    public String name;
    public Bitmap flag;
    public String speechCode;
    public String code;
}
