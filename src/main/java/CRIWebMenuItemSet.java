/*
 * Builds the ordered list of items a menu reads: top-level items get parent id -1 and sub-items
 * take the given parent id.
 */
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

public class CRIWebMenuItemSet
{
    private NSMutableArray menuItems = new NSMutableArray();

    /**
     * Returns the live mutable list itself, so later additions are seen by anyone holding it.
     */
    public NSArray getMenuItems() {
        return menuItems;
    }

    public void addMenuItem(int newId, String newLabel, String newTip, String newTarget) {

        menuItems.addObject(new CRIWebMenu.MenuItem(-1, newId, newLabel, newTip, newTarget));
    }

    public void addMenuSubItem(int newParentId, int newId, String newLabel, String newTip, String newTarget) {
        menuItems.addObject(new CRIWebMenu.MenuItem(newParentId, newId, newLabel, newTip, newTarget));
    }
}
