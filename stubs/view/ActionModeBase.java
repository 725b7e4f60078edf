// Stand-in for AppCompat's ActionMode base: the real androidx.appcompat.view.ActionMode.
package view;

import androidx.appcompat.view.ActionMode;

public abstract class ActionModeBase extends ActionMode {
}
