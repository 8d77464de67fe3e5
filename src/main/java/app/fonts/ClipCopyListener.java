/*
 * Keeps a piece of text and a clipboard manager, and when the animation it listens to ends, puts
 * that text on the clipboard as a plain-text clip labelled "simple text". If the manager is null,
 * the clip is still built but nothing is copied.
 */
package app.fonts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;

public final class ClipCopyListener extends AnimatorListenerAdapter {
    public final String text;
    public final ClipboardManager clipboardManager;

    public ClipCopyListener(String text, ClipboardManager clipboardManager) {
        this.text = text;
        this.clipboardManager = clipboardManager;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ClipData newPlainText = ClipData.newPlainText("simple text", this.text);
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
    }
}
