/*
 * Defines one factory method that turns a method name, request data, two timeouts and an action
 * map into a Response.
 */
package app.exceptions;

import java.util.EnumMap;

import app.results.Response;

public interface RequestFactory {

    Response create(
            String method,
            RequestData requestData,
            int connectTimeout,
            int readTimeout,
            EnumMap actionChainMap
    ) throws RequestException;
}
