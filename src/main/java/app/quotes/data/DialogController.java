package app.quotes.data;

/** The owner of a dialog whose confirm button DismissClickListener handles. */
public interface DialogController {
    void onConfirm();
}
