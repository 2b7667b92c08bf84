// Remplacant minimal de WebObjects (qu'aucun depot ne sert ici) : seuls les membres appeles par les composants.
package com.webobjects.foundation;

public class NSMutableArray extends NSArray
{
    public void addObject(Object object) {
        objects.add(object);
    }
}
