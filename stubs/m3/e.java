// Stand-in for Material's SnackbarManager.Callback: what the snackbar manager tells a snackbar to do.
package m3;

public interface e {
    void show();

    void dismiss(int event);
}
