// Remplacant minimal de WebObjects (qu'aucun depot ne sert ici) : seuls les membres appeles par les composants.
package com.webobjects.appserver;

public class WOContext
{
    private final WORequest request;

    public WOContext(WORequest request) {
        this.request = request;
    }

    public WORequest request() {
        return request;
    }
}
