/*
 * Receives a chosen color together with the id of the dialog it came from, plus a notice when the
 * dialog is dismissed.
 */
package app.colorpicker;

public interface ColorSelectionCallback {
    void onColorSelected(int dialogId, int color);

    void onDismiss();
}
