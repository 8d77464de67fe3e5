package callbacks;

/** The quote maker as KeyboardAwarePopup's listener: the popup resizes its editor for the keyboard. */
public interface MakeQuotesListener {
}
