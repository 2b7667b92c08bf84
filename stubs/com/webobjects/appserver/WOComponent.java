// Remplacant minimal de WebObjects (qu'aucun depot ne sert ici) : seuls les membres appeles par les
// composants. Il n'affiche rien : l'hote lie les bindings avec setValueForBinding, comme le ferait
// le template parent.
package com.webobjects.appserver;

import java.util.HashMap;
import java.util.Map;

public class WOComponent
{
    private final WOContext context;
    private final Map<String, Object> bindings = new HashMap<String, Object>();

    public WOComponent(WOContext context) {
        this.context = context;
    }

    public WOContext context() {
        return context;
    }

    public void awake() {
    }

    public void reset() {
    }

    /**
     * Cree le composant de la classe nommee, dans le meme contexte
     */
    public WOComponent pageWithName(String name) {
        try {
            return (WOComponent) Class.forName(name).getConstructor(WOContext.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Composant introuvable : " + name, e);
        }
    }

    public boolean hasBinding(String key) {
        return bindings.containsKey(key);
    }

    public Object valueForBinding(String key) {
        return bindings.get(key);
    }

    public void setValueForBinding(Object value, String key) {
        bindings.put(key, value);
    }
}
