/*
 * Turns a JSON payload into a string extra under IntentKeys.EXTRA_PAYLOAD on an Intent for the
 * given action, and sends that Intent through the LocalBroadcaster instance obtained from the
 * context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.widget.ExpandableListView;

import java.util.HashMap;

import org.json.JSONObject;

public final class BroadcastSender {

    static {
        initialize();
        ExpandableListView.getPackedPositionGroup(0L);
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        int i = 1 + 99;
        int i1 = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static void initialize() {
    }

    public static void send(Context context, String action, JSONObject data, Object... args) {
        // data.toString() runs before the broadcast, so a null data throws NullPointerException
        // and nothing is sent.
        Intent intent = new Intent(action).putExtra(IntentKeys.EXTRA_PAYLOAD, data.toString());
        int length = args.length;
        LocalBroadcaster.getInstance(context).sendBroadcast(intent);
    }
}
