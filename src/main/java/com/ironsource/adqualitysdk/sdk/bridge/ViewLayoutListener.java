/*
 * Forwards every layout change of an observed view to a WebViewTracker and keeps any exception
 * from reaching the view system. If the tracker throws, the listener builds a tag and a message
 * with decodeString and hands them, with the throwable, to ErrorReporter. decodeString rebuilds a
 * string one character at a time. It keeps its position and current key character in a
 * CipherState, which three reflectively found helper methods read and update. Those helpers are
 * cached in the shared ReflectionCache.cache map. The static counters are shared by all instances
 * and are rewritten modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class ViewLayoutListener implements View.OnLayoutChangeListener {

	/**
	 * These four counters feed each other: each update adds a constant to one counter and stores
	 * the result modulo 128 in another, so after an update they stay within 0 to 127.
	 */
	public static int callIndex;
	public static int rotationIndex = 1;
	public static int decodeIndex;
	public static int decodeOffset = 1;

	/**
	 * Notified once per layout change, through onViewClicked.
	 */
	public final WebViewTracker layoutTracker;

	public ViewLayoutListener(WebViewTracker layoutTracker) {
		this.layoutTracker = layoutTracker;
	}

	/**
	 * Decodes name against the key in onLayoutChange and writes the result, one character per
	 * character of name, into signature[0]. Any throwable, checked or not, leaves through
	 * sneakyThrow.
	 */
	public static void decodeString(char toDecode, String name, int getLayoutDirection, String onLayoutChange, Object[] signature) {
		try {
			int step = decodeOffset + 87;
			decodeIndex = step % 128;
			int stepParity = step % 2;
			char[] keyChars = onLayoutChange.toCharArray();
			char[] encrypted = (char[]) name.toCharArray();
			step = decodeIndex + 75;
			decodeOffset = step % 128;
			stepParity = step % 2;
			char[] tableSource = "".toCharArray();
			step = decodeIndex + 79;
			decodeOffset = step % 128;
			stepParity = step % 2;
			char[] table = (char[]) tableSource;
			CipherState state = new CipherState();
			int keyLength = keyChars.length;
			char[] key = new char[keyLength];
			int tableLength = table.length;
			char[] tableCopy = new char[tableLength];
			// The key and table are worked on as copies, because the loop overwrites their entries
			// as it goes.
			System.arraycopy(keyChars, 0, key, 0, keyLength);
			System.arraycopy(table, 0, tableCopy, 0, tableLength);
			// Seeds the working copies with the numeric arguments: toDecode flips the first key
			// character and getLayoutDirection shifts table entry 2.
			key[0] ^= toDecode;
			tableCopy[2] += (char) getLayoutDirection;
			int length = encrypted.length;
			char[] decoded = new char[length];
			state.index = 0;
			// state.index only moves forward after a character is fully produced, so a failed
			// helper call stops the loop at that position.
			while (state.index < length) {
				Throwable failure;
				attempt: {
					Map cache;
					int tableIndex;
					int keyIndex;
					// Keystream helpers are resolved by reflection once and cached by id.
					try {
						Object[] stateArgs = {state};
						cache = ReflectionCache.cache;
						Object tableIndexMethod = cache.get(-2099713118);
						if (tableIndexMethod == null) {
							int classId = ViewConfiguration.getKeyRepeatDelay() >> 16;
							long elapsedRealtime = SystemClock.elapsedRealtime();
							tableIndexMethod = ((Class) ReflectionCache.findClass(classId,
									(char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
									TextUtils.getOffsetBefore("", 0) + 41)).getMethod("", Object.class);
							cache.put(-2099713118, tableIndexMethod);
						}
						// The first helper derives a table index from the state, and the second
						// derives a key index.
						tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, stateArgs);
						Object[] keyStateArgs = {state};
						Object keyIndexMethod = cache.get(-1888362205);
						if (keyIndexMethod == null) {
							int classId = android.os.Process.myTid() >> 22;
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							keyIndexMethod = ((Class) ReflectionCache.findClass(classId,
									(char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
									- 1), View.MeasureSpec.getSize(0) + 41)).getMethod("", Object.class);
							cache.put(-1888362205, keyIndexMethod);
						}
						keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyStateArgs);
					} catch (Throwable thrown) {
						// Leaving the labelled block jumps to the rethrow after it, so a helper
						// failure ends the whole decode.
						failure = thrown;
						break attempt;
					}
					// Cycles over the first four key characters; for example, position 5 uses
					// key[1].
					int scaledKey = key[state.index % 4] * 32718;
					char tableChar = table(tableCopy, tableIndex);
					try {
						// The loop later copies state.keyChar into the key, so any change this
						// call makes to the shared state feeds the output character.
						Object[] updateArgs = new Object[3];
						updateArgs[2] = (int) tableChar;
						updateArgs[1] = scaledKey;
						updateArgs[0] = state;
						Object updateMethod = cache.get(1613970820);
						if (updateMethod == null) {
							Class updateClass = (Class) ReflectionCache.findClass(TextUtils.indexOf("", "", 0),
									(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), View.resolveSize(0, 0) + 41);
							Class[] parameterTypes = new Class[3];
							parameterTypes[0] = Object.class;
							parameterTypes[2] = parameterTypes[1] = int.class;
							updateMethod = updateClass.getMethod("", parameterTypes);
							cache.put(1613970820, updateMethod);
						}
						((Method) updateMethod).invoke(null, updateArgs);
					} catch (Throwable thrown) {
						failure = thrown;
						break attempt;
					}
					// The second mix uses the key entry at keyIndex, while the first used the
					// position-based entry.
					int scaledKeyAtIndex = key[keyIndex] * 32718;
					char tableCharAgain = table(tableCopy, tableIndex);
					char charValue;
					try {
						Object[] mixArgs = new Object[2];
						mixArgs[1] = (int) tableCharAgain;
						mixArgs[0] = scaledKeyAtIndex;
						Object mixMethod = cache.get(2005388625);
						if (mixMethod == null) {
							Class mixClass = (Class) ReflectionCache.findClass(AndroidCharacter.getMirror('0') - 48,
									(char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
									41 - (ViewConfiguration.getTapTimeout() >> 16));
							Class[] parameterTypes = new Class[2];
							parameterTypes[1] = parameterTypes[0] = int.class;
							mixMethod = mixClass.getMethod("", parameterTypes);
							cache.put(2005388625, mixMethod);
						}
						charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
					} catch (Throwable thrown) {
						failure = thrown;
						break attempt;
					}
					// Writing back into the table and key makes every later character depend on
					// earlier ones, so positions must be decoded in order.
					tableCopy[keyIndex] = charValue;
					char keyChar = key[keyIndex] = state.keyChar;
					int position = state.index;
					// XORs the current key character with the input character and fixed constants;
					// the char cast keeps the low 16 bits.
					decoded[position] = (char) (int) (keyChar ^ encrypted[position] ^ 0L ^ (int) (-345262626 ^ 0xed67e16f54af2f8L)
							^ (char) (int) (62200 ^ 0xed67e16f54af2f8L));
					state.index = position + 1;
					continue;
				}
				// Reflection wraps a helper's exception, so the underlying cause is rethrown when
				// there is one.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			signature[0] = new String(decoded);
		} catch (Throwable exception) {
			// sneakyThrow throws itself and never returns; the outer throw only lets this
			// statement end the block.
			throw sneakyThrow(exception);
		}
	}

	private static char table(char[] tableCopy, int tableIndex) {
		return tableCopy[tableIndex];
	}

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int getLayoutDirection, int onLayoutChange, int getWindowSystemUiVisibility, int getLayoutDirection3) {
		// Advances the shared counters on every call; the parity value is not used here.
		int step = rotationIndex + 97;
		callIndex = step % 128;
		int stepParity = step % 2;
		try {
			layoutTracker.onViewClicked(view);
		} catch (Throwable th) {
			// The key character and offset for both strings come from platform calls rather than
			// literals.
			char c = (char) (12688 - View.getDefaultSize(0, 0));
			float length = PointF.length(0.0F, 0.0F);
			int offset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
			Object[] objArr = new Object[1];
			decodeString(c, "", offset,
					"", objArr);
			String tag = ((String) objArr[0]).intern();
			char messageKey = (char) Gravity.getAbsoluteGravity(0, 0);
			int messageOffset = -1863901961 - Drawable.resolveOpacity(0, 0);
			Object[] messageOut = new Object[1];
			decodeString(messageKey, "",
					messageOffset, "", messageOut);
			// Reports without rethrowing, so the layout pass continues even when tracking fails.
			ErrorReporter.report(tag, ((String) messageOut[0]).intern(), th, false);
			return;
		}
		int i = callIndex + 113;
		rotationIndex = i % 128;
		if ((i % 2 == 0 ? 76 : 43) != 76) {
			return;
		}
		throw null;
	}

	/**
	 * Because of erasure, the cast to T does nothing at run time, so the original throwable is
	 * thrown unchanged without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
