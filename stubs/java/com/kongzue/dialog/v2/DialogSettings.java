// Replaces Kongzue Dialog V2's DialogSettings (com.kongzue.dialog.v2), not served here: the
// static settings the app assigns. The replacement dialogs use the platform look and ignore them.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur = false;
    public static int style = 0;
    public static int tip_theme = 0;
    public static int dialog_theme = 0;
}
