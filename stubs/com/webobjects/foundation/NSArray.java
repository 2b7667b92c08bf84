// Remplacant minimal de WebObjects (qu'aucun depot ne sert ici) : seuls les membres appeles par les composants.
package com.webobjects.foundation;

import java.util.ArrayList;
import java.util.List;

public class NSArray
{
    protected final List<Object> objects = new ArrayList<Object>();

    public int count() {
        return objects.size();
    }

    public Object objectAtIndex(int index) {
        return objects.get(index);
    }
}
