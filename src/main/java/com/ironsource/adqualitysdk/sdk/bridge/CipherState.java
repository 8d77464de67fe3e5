/*
 * Holds the loop position and latest key character for decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CipherState {
	int index;
	char keyChar;
}
