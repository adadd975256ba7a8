/*
 * Acts as a list of strings, and @Keep keeps it from being removed during code shrinking. Each
 * Object overload of contains, indexOf, lastIndexOf and remove first checks that the argument is a
 * String and returns false or -1 if it is not. Otherwise it hands the argument to the String
 * overload, which calls the ArrayList method.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class LanguageResponse extends ArrayList<String> {

    public boolean contains(String value) {
        return super.contains((Object) value);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return contains((String) obj);
    }

    public int indexOf(String value) {
        return super.indexOf((Object) value);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return indexOf((String) obj);
    }

    public int lastIndexOf(String value) {
        return super.lastIndexOf((Object) value);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return lastIndexOf((String) obj);
    }

    @Override
    public final String remove(int index) {
        return removeAt(index);
    }

    public boolean remove(String value) {
        return super.remove((Object) value);
    }

    public int getSize() {
        return super.size();
    }

    public String removeAt(int index) {
        return (String) super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return remove((String) obj);
    }

}
