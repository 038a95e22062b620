/*
 * Reads the event's colours, default text size and transparency flag from a JSON object. Each
 * getter looks up its key on every call and falls back to a default when the key is missing.
 */
package com.dralatix.qmstylesheet;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * The event's colours and text size, from the styleSheet entry of the event settings.
 */
public class QMStyleSheet {

    private final JSONObject mStyle;

    public QMStyleSheet(JSONObject style) {
        // A null style becomes an empty object, so every getter returns its default.
        mStyle = style == null ? new JSONObject() : style;
    }

    private int color(String name) {
        // A missing key gives "#000000", which is opaque black. A value that Color.parseColor
        // cannot read makes it throw IllegalArgumentException.
        return Color.parseColor(mStyle.optString(name, "#000000"));
    }

    public int getBackgroundColor() {
        return color("backgroundColor");
    }

    public int getTitleColor() {
        return color("titleColor");
    }

    public int getSubtitleColor() {
        return color("subtitleColor");
    }

    public int getBodyTextColor() {
        return color("bodyTextColor");
    }

    public int getRowHeaderBackgroundColor() {
        return color("rowHeaderBackgroundColor");
    }

    public int getRowHeaderTextColor() {
        return color("rowHeaderTextColor");
    }

    public int getButtonTextColor() {
        return color("buttonTextColor");
    }

    public int getPhotoGalleryCaptionColor() {
        return color("photoGalleryCaptionColor");
    }

    /**
     * In sp.
     */
    public int getDefaultTextSize() {
        // Falls back to 14 when the key is missing.
        return mStyle.optInt("defaultTextSize", 14);
    }

    public boolean isThemeTransparent() {
        // Falls back to false, in which case row widgets paint their own background colour.
        return mStyle.optBoolean("themeTransparent", false);
    }
}
