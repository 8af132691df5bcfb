/*
 * Holds one public static text value, PREF, which is not final, so any code can reassign it.
 */
package cn;

public class CmsGame {


    public static String PREF = "CmsGame game start";

}
