/*
 * Task that refreshes one session entry from a TaskManager2 source: it calls prepare, then copies
 * name, kind, code, detail, label and description. A code equal to either of two decoded values is
 * replaced by a third decoded value. Label and description come from TaskManager2.dispatch rather
 * than direct getters. The shared SessionEntry.sequence and sequenceCheck counters are advanced
 * along the way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;

public final class SessionTask extends Task2 {
    public final TaskManager taskManager;
    public final String key;
    public final TaskManager2 source;

    /**
     * encodeRequest is accepted but not stored.
     */
    public SessionTask(TaskManager taskManager, String key, TaskManager2 source, boolean encodeRequest) {
        this.taskManager = taskManager;
        this.key = key;
        this.source = source;
    }

    @Override
    public final void run() {
        // Tolerates a map cleared by ClearTask and a key that has been removed.
        SessionEntry entry = taskManager.tasks != null ? taskManager.tasks.get(key) : null;

        if (entry != null) {
            // prepare runs before any getter, so the copied values reflect the prepared source.
            source.prepare();

            entry.name = source.getName();
            entry.kind = source.getKind();
            entry.code = source.getCode();
            float maxVolume = AudioTrack.getMaxVolume();
            int firstLength = 8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            byte firstKey = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 29);
            Object[] first = new Object[1];
            SessionEntry.decode(firstLength, firstKey, "", first);
            // the code is replaced only when it matches one of the two decoded values
            matched: {
                // A match on the first value skips the second decode and goes straight to the
                // replacement.
                if (!((String) first[0]).intern().equals(entry.code)) {
                    // The counter advances modulo 128 and its parity picks the decode arguments.
                    // For example, sequenceCheck 53 gives step 128, which is even, so the first
                    // branch runs.
                    int step = SessionEntry.sequenceCheck + 75;
                    SessionEntry.sequence = step % 128;
                    Object[] second = new Object[1];
                    if (step % 2 == 0) {
                        int secondLength = 20 << AndroidCharacter.getMirror('\b');
                        byte secondKey = (byte) (View.resolveSize(0, 0) * 73);
                        SessionEntry.decode(secondLength, secondKey, "", second);
                    } else {
                        int secondLength = 56 - AndroidCharacter.getMirror('0');
                        byte secondKey = (byte) (View.resolveSize(0, 0) + 74);
                        SessionEntry.decode(secondLength, secondKey, "", second);
                    }
                    if (!((String) second[0]).intern().equals(entry.code)) {
                        // Matching neither value leaves the copied code untouched and resumes at
                        // the detail copy.
                        break matched;
                    }
                }
                Object[] normalized = new Object[1];
                SessionEntry.decodeKeyed("", View.getDefaultSize(0, 0) + 42307, normalized);
                entry.code = ((String) normalized[0]).intern();
                int next = SessionEntry.sequence + 45;
                SessionEntry.sequenceCheck = next % 128;
            }
            entry.detail = source.getDetail();
            // dispatch receives the source in an array, two int constants and the source's
            // identity hash, and its result is cast to String.
            entry.label = (String) TaskManager2.dispatch(new Object[]{source}, 130304272, -130304270,
                    System.identityHashCode(source));
            entry.description = (String) TaskManager2.dispatch(new Object[]{source}, 348850205, -348850204,
                    System.identityHashCode(source));
            // If sequenceCheck + 1 is even, the task throws ArithmeticException after every field
            // is written. For example, sequenceCheck 3 gives 4 and throws.
            int last = SessionEntry.sequenceCheck + 1;
            SessionEntry.sequence = last % 128;
            if (last % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
        }
    }
}
