/*
 * Builds one Session from the config and options at construction and keeps it unchanged.
 */
package app.session;

import app.config.Config;
import app.sessioncore.Session;
import app.sessioncore.SessionBuilder;

public final class SessionHolder {

    public final Session session;

    public SessionHolder(Config config, SessionBuilder.Options options) {
        this.session = new Session(config, options);
    }
}
