/*
 * Holds one public static text value, PREF, which is not final, so any code can reassign it.
 */
package cn.veltelin;

public class Gamehelp {


    public static String PREF = "install";

}
