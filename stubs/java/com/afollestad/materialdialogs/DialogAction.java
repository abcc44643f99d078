// Stand-in for material-dialogs 0.9.x (see MaterialDialog.java for why): the button a callback is for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
