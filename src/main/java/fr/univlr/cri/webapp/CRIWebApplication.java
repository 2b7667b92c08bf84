/*
 * Loads the application's settings once, in the constructor, from the classpath resource named
 * Properties into a shared Config. The accessors below read that Config on every call, so changes
 * made through config() are seen at once. Because the WOApplication constructor runs first, the
 * new instance becomes the one WOApplication.application() returns, which CRIWebComponent reads.
 */
package fr.univlr.cri.webapp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.webobjects.appserver.WOApplication;
import com.webobjects.appserver.WOContext;

/**
 * Application web : sa configuration est lue une fois dans la ressource
 * Properties du classpath.
 */
public class CRIWebApplication extends WOApplication
{
    private final Config config = new Config();

    public CRIWebApplication() {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("Properties")) {
            // A missing resource is not an error: the Config stays empty and each key accessor
            // then returns null.
            if (in != null)
                config.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Lecture de la configuration impossible", e);
        }
    }

    public Config config() {
        return config;
    }

    public String contactMail() {
        return config.stringForKey("CONTACT_MAIL");
    }

    public String copyright() {
        return config.stringForKey("COPYRIGHT");
    }

    public String mainWebSiteURL() {
        return config.stringForKey("MAIN_WEB_SITE_URL");
    }

    /**
     * Mot de passe administrateur, crypte (crypt(3))
     */
    public String getRootPassword() {
        // Null when the key is absent from the resource.
        return config.stringForKey("ROOT_PASSWORD");
    }

    public String getApplicationURL(WOContext context) {
        // Rejoins what WORequest split: prefix, a slash, the application name and .woa. The path
        // after .woa, such as /wa/default, is dropped.
        return context.request().adaptorPrefix() + "/" + context.request().applicationName() + ".woa";
    }

    public static class Config extends Properties
    {
        /**
         * La valeur de la cle, ou null
         */
        public String stringForKey(String key) {
            return getProperty(key);
        }
    }
}
