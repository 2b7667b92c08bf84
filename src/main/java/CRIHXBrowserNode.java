/*
 * Abstract tree node that fetches its root and child nodes through subclass hooks on first use and
 * caches them.
 */
import com.webobjects.foundation.NSArray;

public abstract class CRIHXBrowserNode {
    private NSArray rootNodes;
    private NSArray childrenNodes;
    
    public static void refreshData() {
    }
      
    public final NSArray rootNodes() {
        // An empty result is not kept: each call fetches again until retrieval returns at least
        // one node.
        if ( rootNodes == null || rootNodes.count() == 0)
            rootNodes = retrieveRootNodes();
        return rootNodes;
      }
      
    public final NSArray childrenNodes() {
        if ( childrenNodes == null || childrenNodes.count() == 0)
            childrenNodes = retrieveChildrenNodes();
        return childrenNodes;
      }
      
    public abstract NSArray retrieveRootNodes();
    public abstract NSArray retrieveChildrenNodes();
    public abstract boolean isLeaf();
    public abstract String displayName();
}
