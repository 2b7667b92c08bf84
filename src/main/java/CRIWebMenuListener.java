/*
 * Lets a menu's owner set the menu up once and choose the page for a selected id.
 */
import com.webobjects.appserver.WOComponent;

public interface CRIWebMenuListener {
    void initMenu(CRIWebMenu menu);
    WOComponent selectMenu(CRIWebMenu menu, int menuId);
}
