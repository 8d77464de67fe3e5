// Stand-in for the Google Consent SDK (not served here): a consent form that opens and closes at once, leaving the status as it is.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

import adstub.AdStub;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public void load() {
        AdStub.post(() -> {
            if (listener != null) {
                listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        AdStub.post(() -> {
            if (listener != null) {
                listener.onConsentFormOpened();
                listener.onConsentFormClosed(
                        ConsentInformation.getInstance(context).getConsentStatus(), false);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** The choices the form offers; this form asks nothing, so they change nothing. */
        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
