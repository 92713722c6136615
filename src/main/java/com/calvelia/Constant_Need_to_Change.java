/*
 * Holds a single compile-time flag, Apps.Free_apps, set to false.
 */
package com.calvelia;

public class Constant_Need_to_Change {
public static class Apps{
    public static final Boolean Free_apps=false;

}
}
