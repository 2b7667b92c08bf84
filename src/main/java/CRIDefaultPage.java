/*
 * Stateless page wrapper that reads its optional bindings each time they are asked for, and can
 * put user styles and logos back to their defaults.
 */
import com.webobjects.appserver.WOContext;

import fr.univlr.cri.webapp.CRIWebPage;

/**
 * Version standard d'une page WebObjects
 *
 * @binding pageTitle
 * @binding useDatePicker
 * @binding ignoreDecrypter
 */
public class CRIDefaultPage extends CRIWebPage
{
    private static final String BND_PAGE_TITLE = "pageTitle";
    private static final String BND_USE_DATE_PICKER = "useDatePicker";
    private static final String BND_IGNORE_DECRYPTER = "ignoreDecrypter";

    public CRIDefaultPage(WOContext context) {
        super(context);
    }

    public boolean synchronizesVariablesWithBindings() {
        return false;
    }

    public boolean isStateless() {
        return true;
    }

    /**
     * An absent binding means false; a bound value is cast to Boolean, so it must hold one.
     */
    public boolean useDatePickerScript() {
        if (hasBinding(BND_USE_DATE_PICKER))
            return ((Boolean) valueForBinding(BND_USE_DATE_PICKER)).booleanValue();
        return false;
    }

    public boolean ignoreDecrypterScript() {
        if (hasBinding(BND_IGNORE_DECRYPTER))
            return ((Boolean) valueForBinding(BND_IGNORE_DECRYPTER)).booleanValue();
        return false;
    }

    /**
     * Drops user styles and logos and turns the default ones back on, undoing any overrides set
     * for one page.
     */
    public void reset() {

        setUserStyles(null);
        setIgnoreDefaultStyles(false);
        setUserLogos(null);
        setIgnoreDefaultLogos(false);
    }
}
