/*
 * Two-level menu component whose items come from a bound item set: top-level items have parent id
 * -1 and sub-items carry their parent's id. During awake the listener and the item set are read
 * once and cached. Selecting a main item also selects its first sub-item, and every selection is
 * reported by id to the optional listener, which returns the next page. menuItem holds the item
 * that an action or selection test applies to.
 */
import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import fr.univlr.cri.webapp.CRIWebComponent;

public class CRIWebMenu extends CRIWebComponent
{
    private static final String BND_LISTENER = "listener";
    private static final String BND_ITEM_SET = "itemSet";
    private CRIWebMenuListener menuListener;
    private CRIWebMenuItemSet itemSet;
    private NSArray menuItems = new NSArray();
    protected MenuItem selectedMainItem;
    protected MenuItem selectedSubItem;
    protected MenuItem menuItem;
    /**
     * Stays -1 until a selection; afterwards holds the sub-item id when one was chosen, else the
     * main item id.
     */
    private int selectedMenuId;

    public CRIWebMenu(WOContext context) {
        super(context);
        menuListener = null;
        selectedMenuId = -1;
    }

    public boolean synchronizesVariablesWithBindings() {
        return false;
    }

    /**
     * Reading both bindings here caches them before any action or rendering uses the items.
     */
    public void awake() {
        menuListener();
        getItemSet();
    }

    private CRIWebMenuListener menuListener() {

        // initMenu runs only the first time a listener is read, so the listener sets up this menu
        // once.
        if (menuListener == null && hasBinding(BND_LISTENER)) {

            menuListener = (CRIWebMenuListener) valueForBinding(BND_LISTENER);
            menuListener.initMenu(this);
        }
        return menuListener;
    }

    private CRIWebMenuItemSet getItemSet() {

        // The item set binding is read once; menuItems then refers to the set's own list, so items
        // added to the set later are seen here.
        if (itemSet == null) {

            itemSet = (CRIWebMenuItemSet) valueForBinding(BND_ITEM_SET);
            menuItems = itemSet.getMenuItems();
        }
        return itemSet;
    }

    private NSArray allMenuItems() {

        // Falls back to loading the item set when no items are cached yet.
        if (menuItems == null || menuItems.count() == 0) {
            getItemSet();
        }
        return menuItems;
    }

    public WOComponent selectMainMenuItem() {

        selectedMainItem = menuItem;
        // Must come after the assignment above, since subMenuItems reads selectedMainItem.
        NSArray subMenus = subMenuItems();
        selectedMenuId = selectedMainItem.id;
        // Example: main item 2 with sub-items 21 and 22 selects and reports 21; with no sub-items
        // it reports 2.
        if (subMenus.count() > 0) {
            selectedSubItem = (MenuItem) subMenus.objectAtIndex(0);
            selectedMenuId = selectedSubItem.id;
        }
        if (menuListener() != null) {
            return menuListener().selectMenu(this, selectedMenuId);
        }
        // Without a listener null is returned, which in WebObjects keeps the current page.
        return null;
    }

    public WOComponent selectSubMenuItem() {

        selectedSubItem = menuItem;
        selectedMenuId = menuItem.id;
        if (menuListener() != null) {
            return menuListener().selectMenu(this, selectedMenuId);
        }
        return null;
    }

    /**
     * Selectionne un item en lui donnant un id. Cette methode ne retourne rien
     * et ne fait que valoriser selectedMainItem (et selectedSubItem pour un
     * sous-menu).
     *
     * @param id l'id du menu  selectionner
     */
    public void selectItemWithId(int id) {

        // A sub-item match makes its parent the main selection: id 21 with parent 2 sets
        // selectedSubItem to 21 and selectedMainItem to 2.
        for (int i = 0; i < allMenuItems().count(); i++) {
            if (((MenuItem) allMenuItems().objectAtIndex(i)).id == id) {
                selectedMainItem = (MenuItem) allMenuItems().objectAtIndex(i);
                if (selectedMainItem.parentId >= 0) {
                    selectedSubItem = selectedMainItem;
                    selectedMainItem = getMenuWithId(selectedSubItem.parentId);
                }
                return;
            }
        }
        // When no id matches, only the main selection is cleared; selectedSubItem keeps its
        // earlier value.
        selectedMainItem = null;
    }

    public NSArray mainMenuItems() {
        // Parent id -1 marks top-level items, as set by addMenuItem.
        return getMenusWithParentId(-1);
    }

    public NSArray subMenuItems() {

        // No main selection means no sub-items, so callers get an empty array rather than null.
        if (selectedMainItem == null) {
            return new NSArray();
        }
        return getMenusWithParentId(selectedMainItem.id);
    }

    private NSArray getMenusWithParentId(int parentId) {

        // Linear scan that keeps the order in which items were added to the set.
        NSMutableArray menu = new NSMutableArray();
        for (int i = 0; i < allMenuItems().count(); i++)
            if (((MenuItem) allMenuItems().objectAtIndex(i)).parentId == parentId)
                menu.addObject(allMenuItems().objectAtIndex(i));
        return menu;
    }

    public MenuItem getMenuWithId(int id) {
        // Returns the first item with this id, or null; ids are not checked for uniqueness.
        for (int i = 0; i < allMenuItems().count(); i++)
            if (((MenuItem) allMenuItems().objectAtIndex(i)).id == id)
                return (MenuItem) allMenuItems().objectAtIndex(i);
        return null;
    }

    // on verifie si on est sur le menu principal
    public boolean isMainItemSelected() {

        // Compares references, so this is true only for the same MenuItem instance.
        if (menuItem == selectedMainItem) {
            return true;
        }
        return false;
    }

    public boolean isSubItemSelected() {

        if (menuItem == selectedSubItem) {
            return true;
        }
        return false;
    }

    // recherche si le menu a un sous menu (recherche les elements d'id selectionne
    public boolean hasSubItems() {

        if (selectedMainItem == null) {
            return false;
        }
        if (subMenuItems().count() > 0) {
            return true;
        }
        return false;
    }

    public int selectedMenuId() {
        return selectedMenuId;
    }

    /**
     * One menu entry; a null tip or target becomes an empty string so readers never get null for
     * them.
     */
    public static class MenuItem
    {
        public int parentId;
        public int id;
        public String label;
        public String tip;
        public String target;

        protected MenuItem(int newParentId, int newId, String newLabel, String newTip, String newTarget) {

            parentId = newParentId;
            id = newId;
            label = newLabel;
            if (newTip == null) {
                tip = "";
            } else {
                tip = newTip;
            }
            if (newTarget == null) {
                target = "";
            } else {
                target = newTarget;
            }
        }
    }
}
