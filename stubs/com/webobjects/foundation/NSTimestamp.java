// Remplacant minimal de WebObjects (qu'aucun depot ne sert ici) : un java.sql.Timestamp.
package com.webobjects.foundation;

import java.sql.Timestamp;

public class NSTimestamp extends Timestamp
{
    public NSTimestamp(long time) {
        super(time);
    }
}
