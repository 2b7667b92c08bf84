package fr.univlr.cri.util;

public class StringCtrl
{
    /**
     * Chaine sans espaces autour ; une chaine vide si elle est null
     */
    public static String normalize(String s) {
        if (s == null)
            return "";
        return s.trim();
    }
}
