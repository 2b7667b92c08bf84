// Remplacant minimal de WebObjects (qu'aucun depot ne sert ici) : seuls les membres appeles par les composants.
package com.webobjects.appserver;

public class WOApplication
{
    private static WOApplication application;

    public WOApplication() {
        application = this;
    }

    /**
     * L'application en cours (la derniere creee)
     */
    public static WOApplication application() {
        return application;
    }
}
