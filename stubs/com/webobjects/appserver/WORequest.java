// Remplacant minimal de WebObjects (qu'aucun depot ne sert ici) : seuls les membres appeles par les composants.
package com.webobjects.appserver;

/**
 * Requete faite a partir de son URL, par exemple
 * http://localhost/cgi-bin/WebObjects/MonAppli.woa/wa/default
 */
public class WORequest
{
    private final String adaptorPrefix;
    private final String applicationName;

    public WORequest(String url) {
        int end = url.indexOf(".woa");
        if (end < 0)
            throw new IllegalArgumentException("URL sans application (.woa) : " + url);
        int start = url.lastIndexOf('/', end);
        adaptorPrefix = url.substring(0, start);
        applicationName = url.substring(start + 1, end);
    }

    public String adaptorPrefix() {
        return adaptorPrefix;
    }

    public String applicationName() {
        return applicationName;
    }
}
